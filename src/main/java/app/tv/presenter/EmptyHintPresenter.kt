/*
 * Presents an empty-search hint as a Leanback row. It inflates a fixed layout sized by the width
 * and height fields, fills the title and subtitle from a ResultRow's result on bind, and clears
 * both on unbind.
 */
package app.tv.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import com.kyivstar.tv.nonmarket.R
import presentation.result.rows.ResultRow

class EmptyHintPresenter : RowPresenter() {

    /**
     * Both default to 0 and are copied into each view only when its holder is created, so they
     * must be set before rows are created.
     */
    var width: Int = 0
    var height: Int = 0

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val hint = LayoutInflater.from(parent.context).inflate(R.layout.view_search_empty, parent, false)
        val layoutParams = hint.layoutParams
        // Inflating with the parent but not attaching gives layout params generated by that
        // parent. Those params are then overwritten with the configured size.
        layoutParams.height = height
        layoutParams.width = width
        hint.layoutParams = layoutParams
        return EmptyHintViewHolder(hint)
    }

    /**
     * Left empty, so the base class's attach handling does not run for these rows.
     */
    override fun onRowViewAttachedToWindow(viewHolder: RowPresenter.ViewHolder) {}

    override fun onBindRowViewHolder(viewHolder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(viewHolder, item)

        check(viewHolder is EmptyHintViewHolder)

        // Any item that is not a ResultRow throws.
        val emptyRow = item as? ResultRow
            ?: throw IllegalStateException("This $item not supported. Please, use EmptyHintRow")
        val emptyResult = emptyRow.result

        viewHolder.view.findViewById<TextView>(R.id.searchEmptyTitle).text = emptyResult.title
        viewHolder.view.findViewById<TextView>(R.id.searchEmptySubtitle).text = emptyResult.subtitle
    }

    override fun onUnbindRowViewHolder(viewHolder: RowPresenter.ViewHolder) {
        super.onUnbindRowViewHolder(viewHolder)

        check(viewHolder is EmptyHintViewHolder)
        // Clearing both texts keeps a recycled holder from showing the previous row's hint.
        viewHolder.view.findViewById<TextView>(R.id.searchEmptyTitle).text = null
        viewHolder.view.findViewById<TextView>(R.id.searchEmptySubtitle).text = null
    }
}
