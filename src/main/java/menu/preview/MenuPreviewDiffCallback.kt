/*
 * Tells DiffUtil when two menu previews are the same entry and when their shown content is
 * unchanged.
 */
package menu.preview

import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

class MenuPreviewDiffCallback : AdapterConfig<MenuItemPreview.MenuPreview>() {

    override fun areItemsTheSame(
        oldItem: MenuItemPreview.MenuPreview,
        newItem: MenuItemPreview.MenuPreview
    ): Boolean {
        // Only a pair of ContentAreaMenuPreview items of the same runtime class is the same entry.
        // Any other pair counts as different, even the same object twice, so it is removed and
        // re-added.
        return oldItem::class.java.toString() == newItem::class.java.toString()
                && (oldItem is MenuItemPreview.MenuPreview.ContentAreaMenuPreview
                && newItem is MenuItemPreview.MenuPreview.ContentAreaMenuPreview)
    }

    override fun areContentsTheSame(
        oldItem: MenuItemPreview.MenuPreview,
        newItem: MenuItemPreview.MenuPreview
    ): Boolean {
        // Contents match when the classes match and the contentArea uuids are equal; other fields
        // are not compared.
        return oldItem::class.java.toString() == newItem::class.java.toString()
                && oldItem.contentArea.uuid == newItem.contentArea.uuid
    }
}
