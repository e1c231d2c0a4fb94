/*
 * Tracks which single Selectable in a list is selected and tells a RecyclerView adapter which rows
 * to redraw. setItems recovers the position from the first selected item. selectItem moves the
 * selection, marking the new item selected and the old one unselected. Each change is sent as a
 * one-row change carrying payload 1278, which SortingAdapter checks for.
 */
package app.hilt.ui

import com.ixdezo.android.domain.model.menu.settings.language.Selectable
import androidx.recyclerview.widget.RecyclerView

open class SelectionTracker {
    @JvmField var adapter: RecyclerView.Adapter<*>? = null
    @JvmField var items: List<Selectable>? = null
    @JvmField var selectedPosition = -1

    /**
     * SortingAdapter compares payloads against this same value to do a checked-state-only rebind.
     */
    private val payload: Any = 1278

    /**
     * Example: items [A, B*, C] give selectedPosition 1. Calling selectItem with C selects row 2,
     * unselects B at row 1, and sets selectedPosition to 2. An item not in the list, or one
     * already selected, does nothing. The adapter and items fields are not used here.
     */
    fun selectItem(
        adapter: RecyclerView.Adapter<*>,
        list: List<Selectable>,
        item: Selectable,
    ) {
        val arrayAdapter = adapter
        val position = list.indexOf(item)
        if (position < 0 || position == selectedPosition) return

        item.select()
        arrayAdapter.notifyItemRangeChanged(position, 1, payload)

        if (selectedPosition != -1) {
            list[selectedPosition].unselect()
            arrayAdapter.notifyItemRangeChanged(selectedPosition, 1, payload)
        }

        selectedPosition = position
    }

    /**
     * Null leaves selectedPosition as it was. A list with no selected item resets it to -1, and if
     * several items are selected, the first one wins.
     */
    fun setItems(items: List<Selectable>?) {
        this.items = items
        if (items != null) {
            for (i in 0..<items.size) {
                if (items[i].isSelected) {
                    selectedPosition = i
                    return
                }
            }
            selectedPosition = -1
        }
    }
}
