/*
 * Focusable adapter whose positions wrap around its list: each lookup uses the position modulo the
 * list size, so items repeat when the item count exceeds the list. Both bind paths go through
 * bindHolder. The listeners start null and are set from outside. Focus gains are reported without
 * a view or frame, and focus losses as selections.
 */
package app.adapters

import android.view.View
import recycler.PreviewHolderBase
import app.grid.fragments.AbstractGridFragment
import viewholder.BaseViewHolder
import solretix.PreviewViewHolder
import app.preview2.ViewTypeWidget
import app.tv.support.AppHelpers
import app.widget.adapter.FocusWidgetAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId

class WidgetIdAdapter(
    config: androidx.recyclerview.widget.DiffUtil.ItemCallback<in WidgetPreview>,
    viewType: ViewTypeWidget,
    tag: String,
    flag: Boolean
) : FocusWidgetAdapter(config, viewType, tag, flag) {

    var clickListener: AbstractGridFragment<*>? = null
    var focusListener: AbstractGridFragment<*>? = null

    override fun release() {
        focusListener = null
        clickListener = null
    }

    override fun bindPreview(p: PreviewViewHolder, i: Int) =
        bindHolder(p as BaseViewHolder, i)

    override fun onItemClicked(item: WidgetPreview?) {
        // Items must be WidgetPreviewWithId; a null or other item throws.
        clickListener?.let { AppHelpers.showWidgetPreview(it, item as WidgetPreviewWithId) }
    }

    override fun onFocusChanged(itemWidget: WidgetPreview, i: Int, view: View?, hasFocused: Boolean) {
        if (hasFocused) focusListener?.run { onPreviewFocusChanged(itemWidget, i, null, null) }
        else focusListener?.run { onPreviewItemSelected(itemWidget) }
    }

    fun bindHolder(holder: BaseViewHolder, i: Int) {

        // With 3 items, position 7 shows index 1. The list must not be empty here, as i % 0 throws
        // ArithmeticException.
        val preview = currentList[i % currentList.size]
        focusWidgetType.onBind(i, preview, holder as PreviewViewHolder)
        bindClickListener(holder, preview, i)
    }

    override fun getItemViewType(i: Int): Int {

        val preview = currentList[i % currentList.size] as WidgetPreview
        return focusWidgetType.getViewType(preview, i)
    }

    override fun onBindViewHolder(holder: PreviewHolderBase, i: Int) =
        bindHolder(holder as BaseViewHolder, i)
}
