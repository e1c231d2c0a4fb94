/*
 * Shows horizontal-menu previews in a focus-driven list. Clicks go to the fragment in
 * clickListener through AppHelpers.showWidgetPreview, and focus changes go to the fragment in
 * focusListener, each after casting the preview to HorizontalMenuPreview. release clears both
 * listeners.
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

class FiltersAdapter(
	adapterConfig: DiffUtil.ItemCallback<in WidgetPreview>,
	focusWidgetType: ViewTypeWidget,
	tag: String?,
	hasPending: Boolean
) : FocusWidgetAdapter(adapterConfig, focusWidgetType, tag, hasPending) {

    var clickListener: AbstractGridFragment<*>? = null
    var focusListener: AbstractGridFragment<*>? = null

    override fun release() {
        clickListener = null
        focusListener = null
    }

    override fun onItemClicked(preview: WidgetPreview?) {
        clickListener?.let { AppHelpers.showWidgetPreview(it, preview as HorizontalMenuPreview) }
    }

    override fun onFocusChanged(
        preview: WidgetPreview,
        position: Int,
        widget: View?,
        hasFocus: Boolean
    ) {
        // Gaining focus reports the preview and position without a view or frame; losing focus
        // calls onPreviewItemSelected.
        if (hasFocus) focusListener?.onPreviewFocusChanged(preview as HorizontalMenuPreview, position, null, null)
        else focusListener?.onPreviewItemSelected(preview as HorizontalMenuPreview)
    }

    /**
     * Positions index the current list directly, with no wrap-around.
     */
    override fun getItemViewType(position: Int): Int =
        focusWidgetType.getViewType(differ.currentList[position] as WidgetPreview, position)
}
