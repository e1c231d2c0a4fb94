/*
 * Binds filter entries of the horizontal menu. matches accepts FilterPreview, and bind makes the
 * filter icon visible and shows the preview's name as the title. Views come from the holder
 * factory held by BaseMenuItemAdapter.
 */
package menu.adapter

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview

import app.binding.MenuItemBinding

import app.tvplatform.ViewUtils

import solretix.PreviewViewHolder

import ui.holder.ViewHolderVariantD

class FilterMenuAdapter(
    holderFactory: AsyncViewHolderFactory
) : BaseMenuItemAdapter(holderFactory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is HorizontalMenuPreview.ContentPreview.FilterPreview
    }

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as HorizontalMenuPreview.ContentPreview.FilterPreview
        val itemHolder = holder as ViewHolderVariantD
        // The binding is cast as nullable. When it is null, bind returns early and the row keeps
        // whatever it showed before.
        val binding = itemHolder.binding as MenuItemBinding?
        if (binding == null) return
        val icon = binding.icon
        // Visibility is set explicitly on every bind rather than left to the layout default.
        ViewUtils.setVisible(icon, true)
        binding.title.setText(preview.name)
        icon.setImageResource(R.drawable.selector_menu_icon_filter)
    }
}
