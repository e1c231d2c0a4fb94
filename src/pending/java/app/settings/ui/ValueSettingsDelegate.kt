/*
 * Binds a settings value row, adding a lock state to the type row's logic. A locked row shows the
 * lock and never the icon, while the title color, selection tag and background tint follow focus
 * and selection.
 */
package app.settings.ui

import android.view.View
import app.preview2.PreviewViewFactory
import app.preview2.viewType
import app.settings.holder.SettingsPreviewHolderBase
import app.settings.holder.ValueSettingsHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview

class ValueSettingsDelegate(delegate: PreviewViewFactory<SettingsPreviewHolderBase>) :
    SettingsItemDelegate(delegate) {
    override fun getViewType(): Int {
        return viewType()
    }

    override fun canHandle(item: WidgetPreview): Boolean {
        return item is SettingsPreview.ValuePreview
    }

    override fun bind(item: SettingsPreview, viewHolder: SettingsPreviewHolderBase, index: Int) {
        item as SettingsPreview.ValuePreview
        val holder = viewHolder as ValueSettingsHolder
        val isFocused = item.focused
        val locked = item.locked
        val isSelected = item.selected
        bindCommon(item, holder, index)
        val binding = holder.binding ?: return
        val title = binding.title
        val icon = binding.icon
        val root = binding.root
        // This repeats the tint setup already done in bindCommon, and the isInitialized check
        // makes this second call return at once.
        initColorTints(root.context)
        binding.lock.visibility = if (locked) View.VISIBLE else View.GONE
        // Example: a row that is selected and locked gets resource 0, so the icon is cleared and
        // only the lock shows.
        icon.setImageResource(if (isSelected && !locked) item.icon else 0)
        root.setTag(R.id.selectionTag, if (isSelected) "last_selected" else null)
        title.text = item.title
        title.setTextColor(icon.resources.getColor(if (isFocused || isSelected) R.color.white100 else R.color.gray400))
        // The view's selected state mirrors whether it can take focus, not the item's selected
        // flag.
        root.isSelected = root.isFocusable
        // Same order as the type row: a focused row gets no tint, otherwise a selected row gets
        // the selected tint, and any other row gets the transparent default.
        root.backgroundTintList = if (isFocused) {
            null
        } else if (isSelected) {
            selectedColorTint
        } else {
            defaultColorTint
        }
    }
}
