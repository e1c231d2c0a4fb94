/*
 * The side menu list uses two view types. Transparent previews get an empty frame. Every other
 * preview gets the side menu entry layout, with its background image hidden and its root
 * focusable. Binding fills only content area entries, setting their header text and selection
 * marker.
 */
package menu.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.preview2.ViewTypeWidget
import com.ixdezo.tv.databinding.ItemSideMenuWithIconBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import solretix.PreviewViewHolder
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

/**
 * Creates and binds the side menu's list entries: a content area's entry shows its name and its
 * selection marker (item_side_menu_with_icon, without the icon); the transparent entry that ends
 * the list is an empty frame (item_menu_transparent_area).
 */
class SideMenuItemWidget : ViewTypeWidget() {

    override fun getViewType(preview: WidgetPreview, position: Int): Int =
        if (preview is MenuItemPreview.MenuPreview.TransparentPreview) TRANSPARENT_ENTRY else AREA_ENTRY

    override fun createHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The transparent frame has no generated binding, so a lambda binding returns the inflated
        // view as its root.
        if (viewType == TRANSPARENT_ENTRY) {
            val view = inflater.inflate(R.layout.item_menu_transparent_area, parent, false)
            return PreviewViewHolder(ViewBinding { view }, view)
        }
        val binding = ItemSideMenuWithIconBinding.bind(inflater.inflate(R.layout.item_side_menu_with_icon, parent, false))
        // The icon layout is reused without its image.
        binding.backgroundImage.visibility = View.GONE
        // The root is made focusable so the entry itself takes focus.
        binding.root.isFocusable = true
        return PreviewViewHolder(binding, binding.root)
    }

    override fun onBind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        // Transparent and any other preview kinds stay as inflated; only content area entries are
        // filled.
        val item = preview as? MenuItemPreview.MenuPreview.ContentAreaMenuPreview ?: return
        val binding = holder.binding as ItemSideMenuWithIconBinding
        binding.headerText.text = item.headerName
        // GONE rather than INVISIBLE, so an unselected entry leaves no space for the marker.
        binding.selectedView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }

    private companion object {
        const val AREA_ENTRY = 0
        const val TRANSPARENT_ENTRY = 1
    }
}
