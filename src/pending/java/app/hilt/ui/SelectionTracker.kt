package app.hilt.ui

import com.ixdezo.android.domain.model.menu.settings.language.Selectable
import androidx.recyclerview.widget.ListAdapter
import recycler.RecyclerAdapterBase

/**
 * Tracks which single item in a list is selected and refreshes only the changed rows.
 */
open class SelectionTracker {
    private var adapter: ListAdapter<*, *>? = null
    private var items: List<Selectable>? = null
    private var selectedPosition = -1

    /**
     * Must equal the payload value checked in the adapter's partial rebind, or rows fall back to a
     * full rebind.
     */
    private val payload: Any = 1278

    fun selectItem(
        adapter: RecyclerAdapterBase,
        list: List<Selectable>,
        item: Selectable,
    ) {
        val arrayAdapter = adapter.arrayAdapter
        val position = list.indexOf(item)
        // Items missing from the list, or already selected, are ignored.
        if (position < 0 || position == selectedPosition) return

        item.select()
        arrayAdapter.e(position, payload, 1)

        // -1 means nothing was selected, so there is no previous row to clear.
        if (selectedPosition != -1) {
            list[selectedPosition].unselect()
            arrayAdapter.e(selectedPosition, payload, 1)
        }

        selectedPosition = position
    }

    fun setItems(items: List<Selectable>?) {
        this.items = items
        // A null list leaves the previous selected position untouched; otherwise the first
        // selected item wins, or -1 when none is.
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
