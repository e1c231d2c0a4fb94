/*
 * Marks the given card as the only selected one in the adapter, then refreshes the items list and
 * moves focus to the card's view. Changed indices are collected in selectedPositions, and that
 * list decides whether any UI work is posted.
 */
package com.ixdezo.tv.ui.profile.subscription.list.controller

import android.view.View
import presenter.PresenterHolder
import subscriptionlist.SubscriptionCardItem

/**
 * Помечает выбранным переданный subscription item.
 * Все остальные элементы адаптера получают статус unselected.
 */
internal fun presenterSelectorFocusHandler(
    presenterHolder: PresenterHolder,
    subscription: SubscriptionCardItem
) {
    val selectionState = presenterHolder.delegate.value
    // Returns without changes if the adapter or either list reference is missing, or if its list
    // is gone.
    val adapter = selectionState.adapter ?: return
    val lListRef = selectionState.gridRef ?: return
    val lList = lListRef.get() ?: return
    val rListRef = selectionState.itemsGridRef ?: return
    val rList = rListRef.get() ?: return
    selectionState.selectedPositions().clear()
    val size = adapter.size()
    for (i in 0 until size) {
        val _item = adapter[i]
        val item = _item as? SubscriptionCardItem
        if (item != null) {
            // Example: card 0 is selected and the subscription is at index 2, so positions become
            // {0, 2}. If the subscription is already the only selected card, positions stay empty
            // and nothing is posted.
            if (item.selected && item != subscription) {
                selectionState.selectedPositions().add(i)
                item.selected = false
            }
            if (item == subscription && !item.selected) {
                selectionState.selectedPositions().add(i)
                item.selected = true
                selectionState.notifySelected(item)
            }
        }
    }

    if (selectionState.selectedPositions().isNotEmpty()) {
        rList.post { selectionState.refreshItems(adapter) }
        lList.post { lList.findViewWithTag<View>(subscription)?.requestFocus() }
    }
}
