/*
 * Binds the search entry of the horizontal menu. matches accepts SearchPreview, and bind shows the
 * search icon with a fixed title from the menu_search string resource.
 */
package menu.adapter

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview

import app.binding.MenuItemBinding

import app.tvplatform.ViewUtils

import solretix.PreviewViewHolder

import ui.holder.ViewHolderVariantF

class SearchMenuAdapter(
    holderFactory: AsyncViewHolderFactory
) : BaseMenuItemAdapter(holderFactory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is HorizontalMenuPreview.ContentPreview.SearchPreview
    }

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        // The cast only checks the type, and nothing is read from the preview afterwards.
        preview as HorizontalMenuPreview.ContentPreview.SearchPreview
        val itemHolder = holder as ViewHolderVariantF
        val binding = itemHolder.binding as MenuItemBinding?
        if (binding == null) return
        val icon = binding.icon
        ViewUtils.setVisible(icon, true)
        // The title comes from a resource rather than the preview, so every search entry reads the
        // same.
        binding.title.setText(R.string.menu_search)
        icon.setImageResource(R.drawable.selector_menu_icon_search)
    }
}
