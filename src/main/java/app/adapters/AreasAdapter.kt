/*
 * Shows horizontal-menu previews in a focus-driven row and sends their clicks and focus changes to
 * grid fragments. Binding and view-type lookup take the adapter position modulo the size of the
 * differ's current list, so a position past the end lands on an earlier item. Clicks reach the
 * fragment in clickListener through AppHelpers.showWidgetPreview, and focus changes reach the
 * fragment in focusListener. release clears both fields so no fragment is called afterwards.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.grid.fragments.AbstractGridFragment
import app.preview2.ViewTypeWidget
import app.tv.support.AppHelpers
import app.widget.adapter.FocusWidgetAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview
import solretix.PreviewViewHolder
import recycler.PreviewHolderBase
import ui.holder.ViewHolderBase

class AreasAdapter(
    adapterConfig: DiffUtil.ItemCallback<in WidgetPreview>, focusWidgetType: ViewTypeWidget, tag: String?,
    hasPending: Boolean
) : FocusWidgetAdapter(adapterConfig, focusWidgetType, tag, hasPending) {
    var clickListener: AbstractGridFragment<*>? = null
    var focusListener: AbstractGridFragment<*>? = null
    override fun release() {
        focusListener = null
        clickListener = null
    }

    /**
     * Casts the holder to PreviewViewHolder, so a holder of any other type fails with a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: PreviewHolderBase, position: Int) =
        bindHolder(holder as PreviewViewHolder, position)


    override fun onItemClicked(preview: WidgetPreview?) {
        clickListener?.let {
            AppHelpers.showWidgetPreview(
                it,
                preview as HorizontalMenuPreview
            )
        }
    }

    override fun onFocusChanged(
        preview: WidgetPreview,
        position: Int,
        widget: View?,
        hasFocus: Boolean
    ) {
        // Gaining focus reports the preview and the raw adapter position with no view or focus
        // frame; losing focus calls onPreviewItemSelected instead.
        if (hasFocus) focusListener?.onPreviewFocusChanged(
            preview as HorizontalMenuPreview,
            position, null, null
        )
        else focusListener?.onPreviewItemSelected(preview as HorizontalMenuPreview)
    }

    fun bindHolder(holder: PreviewViewHolder, position: Int) {
        // With 12 items, position 25 maps to 25 % 12 = 1. An empty list reports a count of 0, so
        // this is not reached with a size of 0.
        val normalizedPosition = position % differ.currentList.size
        val preview = differ.currentList[normalizedPosition] as HorizontalMenuPreview
        // onBind gets the raw position, not the wrapped one.
        focusWidgetType.onBind(position, preview, holder)
        bindClickListener(holder, preview, position)
    }

    // Lists of ten or more items wrap around endlessly.
    override fun getItemCount(): Int =
        if (differ.currentList.size >= 10) Integer.MAX_VALUE else differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val normalizedPosition = position % differ.currentList.size
        return focusWidgetType.getViewType(differ.currentList[normalizedPosition] as WidgetPreview, position)
    }
}
