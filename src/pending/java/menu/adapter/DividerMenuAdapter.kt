/*
 * Handles divider entries of the horizontal menu. matches claims DividerPreview items, and bind
 * only checks the preview and holder types without setting anything on the view.
 */
package menu.adapter

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview

import solretix.PreviewViewHolder

import ui.holder.ViewHolderVariantC

class DividerMenuAdapter(
    holderFactory: AsyncViewHolderFactory
) : BaseMenuItemAdapter(holderFactory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is HorizontalMenuPreview.DividerPreview
    }

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        // These casts throw ClassCastException unless the preview is a DividerPreview and the
        // holder is a ViewHolderVariantC.
        preview as HorizontalMenuPreview.DividerPreview
        val itemHolder = holder as ViewHolderVariantC
        //nothing to bind here
    }
}
