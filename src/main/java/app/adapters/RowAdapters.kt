package app.adapters

import recycler.BaseRecyclerAdapter

/**
 * A row's own adapter inside the grid, holding the row's items through its differ.
 */
typealias RowAdapter = BaseRecyclerAdapter<Any>

/**
 * The adapters of the grid's rows that list their items through a differ.
 */
@Suppress("UNCHECKED_CAST")
val GridRowWidgetAdapter.rowAdapters: List<RowAdapter>
    get() = childAdapters().filterIsInstance<BaseRecyclerAdapter<*>>() as List<RowAdapter>

/**
 * Replaces the row's items with the given list.
 */
fun RowAdapter.submitItems(items: List<Any>) {
    submitList(items)
}
