/*
 * Selects the card at the given adapter index and deselects every other card, then posts a refresh
 * that also selects that index in the items grid.
 */
package com.ixdezo.tv.ui.profile.subscription.list.controller

import presenter.PresenterHolder
import subscriptionlist.PositionItem
import subscriptionlist.SubscriptionCardItem

/**
 * Помечает выбранным subscription item на переданной позиции.
 * Все остальные элементы адаптера получают статус unselected.
 */
internal fun presenterSelectorPositionHandler(
    presenterHolder: PresenterHolder,
    pos: PositionItem
) {
    val selectionState = presenterHolder.delegate.value
    val adapterPosition = pos.position
    val adapter = selectionState.adapter ?: return
    val gridRef = selectionState.itemsGridRef ?: return
    val grid = gridRef.get() ?: return
    // Cleared first so that it holds only the indices changed by this call.
    selectionState.selectedPositions().clear()
    val size = adapter.size()
    for (i in 0 until size) {
        val item = adapter[i] as? SubscriptionCardItem
        if (item != null) {
            // A position outside the adapter still clears the old selection, and refreshAndSelect
            // is still posted with that position.
            if (item.selected && i != adapterPosition) {
                selectionState.selectedPositions().add(i)
                item.selected = false
            }
            if (i == adapterPosition && !item.selected) {
                selectionState.selectedPositions().add(i)
                item.selected = true
                selectionState.notifySelected(item)
            }
        }
    }
    if (selectionState.selectedPositions().isNotEmpty()) {
        grid.post { selectionState.refreshAndSelect(adapter, grid, adapterPosition) }
    }
}
