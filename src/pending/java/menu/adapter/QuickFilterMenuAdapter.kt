/*
 * Binds quick filter entries of the horizontal menu. matches accepts QuickFilterPreview, and bind
 * hides the icon, shows the quick filter's display name and marks the selected entry with a
 * background drawable.
 */
package menu.adapter

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview

import app.binding.MenuItemBinding

import app.tvplatform.ViewUtils

import solretix.PreviewViewHolder

import ui.holder.ViewHolderVariantE

class QuickFilterMenuAdapter(
    holderFactory: AsyncViewHolderFactory
) : BaseMenuItemAdapter(holderFactory) {

    override fun matches(preview: WidgetPreview): Boolean {
        return preview is HorizontalMenuPreview.ContentPreview.QuickFilterPreview
    }

    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as HorizontalMenuPreview.ContentPreview.QuickFilterPreview
        val itemHolder = holder as ViewHolderVariantE
        // A null binding returns early, so neither the text nor the background is updated.
        val binding = itemHolder.binding as MenuItemBinding?
        if (binding == null) return
        val view = binding.root
        val icon = binding.icon
        // Unlike the other menu adapters here, this one hides the icon, so quick filters show text
        // only.
        ViewUtils.setVisible(icon, false)
        binding.title.setText(preview.quickFilter.displayName)
        // Both branches set the background, so a reused view never keeps the selected drawable
        // once its entry is deselected.
        if (preview.selected) {
            val background = view.context.getDrawable(R.drawable.horizontal_menu_item_bg_selected)
            view.background = background
        } else {
            view.setBackgroundColor(view.context.getColor(R.color.transparent))
        }
    }
}
