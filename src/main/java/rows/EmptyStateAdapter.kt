/*
 * Shows a fixed number of placeholder rows, each inflated from empty_layout, with no data to bind.
 */
package rows

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.StringBuilderUtils
import com.kyivstar.tv.nonmarket.R
import recycler.PreviewHolderBase
import androidx.recyclerview.widget.RecyclerView

class EmptyStateAdapter(private val itemCount: Int) : RecyclerView.Adapter<PreviewHolderBase>() {

    override fun getItemCount(): Int = itemCount

    override fun onBindViewHolder(holder: PreviewHolderBase, position: Int) {
        // The cast is the only work done here; it throws ClassCastException if the holder is not a
        // RowItemViewHolder.
        holder as RowItemViewHolder
    }

    /**
     * A null inflate result becomes a NullPointerException named "rootView". The layout's root
     * must be a ConstraintLayout, or the cast throws.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): PreviewHolderBase =
        (StringBuilderUtils.inflate(group, R.layout.empty_layout, group, false)
            ?: throw NullPointerException("rootView")).let {
            RowItemViewHolder(it as ConstraintLayout)
        }

}
