/*
 * Binds each Filter to a row that shows its name and a summary of its selected variants, hiding
 * the summary when nothing is selected. onCreateViewHolder inflates item_filter and wraps its two
 * text views in a TextPairBinding, and onBindViewHolder fills them per position.
 */
package filter.adapter

import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import app.click.ItemDiffCallback as DiffCallbacks
import app.dispatch.StringBuilderUtils
import app.tvplatform.ViewUtils
import app.ui.layout3.TextPairBinding
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.filter.Filter
import recycler.BaseRecyclerAdapter
import recycler.PreviewHolderBase

class FilterAdapter(
    val listener: (Any) -> Unit
) : BaseRecyclerAdapter<Filter>(DiffCallbacks(3)) {

    override fun onBindViewHolder(holder: PreviewHolderBase, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns FilterViewHolder.
        val filterViewHolder = holder as FilterViewHolder
        val item = getItem(position) as Filter

        filterViewHolder.filter = item

        with(filterViewHolder.binding) {
            labelText.text = item.name
            // The subtitle is hidden or shown on every bind, so a recycled row never keeps the
            // visibility of its previous filter.
            if (item.selectedVariants.isEmpty()) {
                ViewUtils.setVisible(subtitleText, false)
            } else {
                val selectedVariant = item.selectedVariants.firstOrNull()
                // The first variant is shown plus a count of the rest; for example, three selected
                // variants A, B and C give "A, +2".
                subtitleText.text = if (item.selectedVariants.size > 1) {
                    "${selectedVariant?.displayName}, +${item.selectedVariants.size - 1}"
                } else {
                    "${selectedVariant?.displayName}"
                }
                ViewUtils.setVisible(subtitleText, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolderBase {
        val view = StringBuilderUtils.inflate(parent, R.layout.item_filter, parent, false)
        // missingId is moved to the next ID once a view is found, so the exception names the first
        // absent view.
        var missingId = R.id.name
        val name = ViewUtils.findChildViewById(R.id.name, view) as TextView?
        if (name != null) {
            missingId = R.id.value
            val value = ViewUtils.findChildViewById(R.id.value, view) as TextView?
            if (value != null) {
                val binding = TextPairBinding(view as LinearLayout, name, value, 0)
                return FilterViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
