package diff

import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/**
 * Compares two lists of rows for an adapter update: rows are the same when their headers share an
 * id and a name, and their contents are the same when they hold equal items in the same order.
 */
class RowDiffCallback : DiffCallback<ListRow>() {

    override fun areItemsTheSame(oldItem: ListRow, newItem: ListRow): Boolean =
        oldItem.headerItem?.id == newItem.headerItem?.id && oldItem.headerItem?.name == newItem.headerItem?.name

    override fun areContentsTheSame(oldItem: ListRow, newItem: ListRow): Boolean =
        itemsOf(oldItem.adapter) == itemsOf(newItem.adapter)

    private fun itemsOf(adapter: ObjectAdapter?): List<Any?> =
        if (adapter == null) emptyList() else List(adapter.size()) { adapter.get(it) }
}
