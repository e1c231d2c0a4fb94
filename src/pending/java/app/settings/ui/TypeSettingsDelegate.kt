/*
 * Binds a settings type row. After the common binding, it shows the item's icon only when the row
 * is selected and tags the selected row. It colors the title bright when the row is focused or
 * selected, and picks a background tint from the focus and selection flags.
 */
package app.settings.ui

import app.preview2.PreviewViewFactory
import app.preview2.viewType
import app.settings.holder.SettingsPreviewHolderBase
import app.settings.holder.TypeSettingsHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview

class TypeSettingsDelegate(delegate: PreviewViewFactory<SettingsPreviewHolderBase>) :
    SettingsItemDelegate(delegate) {
    override fun getViewType(): Int {
        return viewType()
    }

    override fun canHandle(item: WidgetPreview): Boolean {
        return item is SettingsPreview.TypePreview
    }

    override fun bind(item: SettingsPreview, viewHolder: SettingsPreviewHolderBase, index: Int) {
        item as SettingsPreview.TypePreview
        val holder = viewHolder as TypeSettingsHolder
        val isFocused = item.focused
        val isSelected = item.selected
        // This runs before the binding check, so the tints exist whenever the tint branches below
        // read them.
        bindCommon(item, holder, index)
        val binding = holder.binding ?: return
        val title = binding.title
        val root = binding.root
        val icon = binding.icon
        // Resource id 0 clears the image, so unselected rows show no icon.
        icon.setImageResource(if (isSelected) item.icon else 0)
        // The selected row is tagged "last_selected", and other rows have the tag cleared to null.
        root.setTag(R.id.selectionTag, if (isSelected) "last_selected" else null)
        title.text = item.title
        title.setTextColor(icon.resources.getColor(if (isFocused || isSelected) R.color.white100 else R.color.gray400))
        // Focus takes precedence over selection. A focused row gets a null tint list, a selected
        // unfocused row gets the selected tint, and any other row gets the transparent default.
        root.backgroundTintList = if (isFocused) {
            null
        } else if (isSelected) {
            selectedColorTint
        } else {
            defaultColorTint
        }
    }
}
