/*
 * Fills a menu row's title and icon for horizontal-menu MenuPreview entries. matches decides which
 * previews reach bind; bind then chooses the label text and icon visibility by the subtype of the
 * preview's menuItem, taking the icon drawable from menuItemInfo.
 */
package menu.adapter

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.holders.AsyncViewHolderFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview

import app.binding.MenuItemBinding

import app.tvplatform.ViewUtils

import solretix.PreviewViewHolder

import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

import ui.holder.ViewHolderVariantB

class MenuItemAdapter(
    holderFactory: AsyncViewHolderFactory
) : BaseMenuItemAdapter(holderFactory) {

    override fun matches(preview: WidgetPreview): Boolean {
        // Only MenuPreview is claimed, so the cast in bind holds when callers check matches first.
        return preview is HorizontalMenuPreview.MenuPreview
    }

    /**
     * Icon visibility is set in every branch so recycled views never keep a stale icon.
     */
    override fun bind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        preview as HorizontalMenuPreview.MenuPreview
        // A holder of any other type throws ClassCastException here.
        val itemHolder = holder as ViewHolderVariantB
        val menuItem = preview.menuItemInfo
        val menuItemPreview = preview.menuItem
        // A null binding ends the bind and leaves the views untouched.
        val binding = itemHolder.binding as MenuItemBinding?
        if (binding == null) return
        val label = binding.title
        val icon = binding.icon
        // Plain menu areas show only their label, with no icon.
        if (menuItemPreview is MenuItemPreview.MenuPreview) {
            ViewUtils.setVisible(icon, false)
            label.setText(menuItemPreview.contentArea.label)
        } else if (menuItemPreview is MenuItemPreview.ContentAreaWithIconPreview) {
            ViewUtils.setVisible(icon, true)
            // Both icon branches read the drawable from menuItemInfo, not from the subtype
            // preview.
            icon.setImageResource(menuItem.icon)
            label.setText(menuItemPreview.headerName)
        } else if (menuItemPreview is MenuItemPreview.AnonymousProfilePreview) {
            ViewUtils.setVisible(icon, true)
            icon.setImageResource(menuItem.icon)
            label.setText(menuItemPreview.headerName)
        } else {
            ViewUtils.setVisible(icon, false)
            // Other subtypes get an empty label, so text from an earlier bind does not remain.
            label.text = ""
        }
    }

}
