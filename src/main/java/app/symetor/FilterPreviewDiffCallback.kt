/*
 * Tells DiffUtil when two filter previews are the same item and when that item needs rebinding.
 * Both checks require matching runtime classes. For two FilterPreview items, identity is the id,
 * and content also compares name and isSelected.
 */
package app.symetor

import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.FilterBasePreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.FilterBasePreview.FilterPreview

class FilterPreviewDiffCallback : AdapterConfig<Any>() {
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        oldItem as FilterBasePreview
        newItem as FilterBasePreview

        if (!(oldItem.javaClass.name == newItem.javaClass.name)) {
            return false
        }
        if (oldItem is FilterPreview && newItem is FilterPreview) {
            val id: String = oldItem.id
            val name: String = oldItem.name
            val state: Boolean = oldItem.isSelected

            // For example, the same id and name with isSelected going from false to true is the
            // same item with changed contents, so it is rebound.
            if (id != newItem.id || name != newItem.name || state != newItem.isSelected) {
                return false
            }
        }
        return true
    }

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        oldItem as FilterBasePreview
        newItem as FilterBasePreview
        // Two EmptyFilterPreview items always count as the same item, since only their class is
        // compared.
        return oldItem.javaClass.name == newItem.javaClass.name && (!(oldItem is FilterPreview && newItem is FilterPreview) || (oldItem.id == newItem.id))
    }
}
