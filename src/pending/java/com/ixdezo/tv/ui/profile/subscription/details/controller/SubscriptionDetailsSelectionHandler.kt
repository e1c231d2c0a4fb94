/*
 * Click callback that leaves only the clicked row marked selected in the adapter held by the
 * controller's selection state, rebinding each row whose flag changed, then records the row and
 * notifies the controller's listener if it differs from the last one.
 */
package com.ixdezo.tv.ui.profile.subscription.details.controller

import detailscontroller.DetailsRowsController
import rowitems.SelectableItem

internal class SubscriptionDetailsSelectionHandler(
    private val receiver: DetailsRowsController
) : (SelectableItem) -> Unit {

    override fun invoke(row: SelectableItem) {
        val state = receiver.selectionUpdater.value
        val selectedIndexes = state.changedPositions
        val rowsAdapter = state.adapter

        // With no live grid view, the adapter flags stay untouched, but the selected item and
        // listener below still update.
        state.gridViewReference?.get()?.let { gridView ->
            selectedIndexes.value.clear()

            for (i in 0 until rowsAdapter.size()) {
                val existingItem = rowsAdapter.get(i) as? SelectableItem ?: continue

                // Example: with row 2 selected, clicking row 5 records 2 and 5; clicking row 5
                // again records nothing and posts no rebind.
                if (existingItem.isSelected && existingItem != row) {
                    selectedIndexes.value.add(i)
                    existingItem.isSelected = false
                }
                if (existingItem == row && !existingItem.isSelected) {
                    selectedIndexes.value.add(i)
                    existingItem.isSelected = true
                }
            }

            if (selectedIndexes.value.isNotEmpty()) {
                // Rebind the rows whose selection state changed
                gridView.post {
                    selectedIndexes.value.forEach { rowsAdapter.notifyArrayItemRangeChanged(it, 1) }
                }
            }
        }

        // Only a change of row fires onItemSelected, so repeated clicks on one row notify once.
        if (receiver.selectedItem != row) {
            receiver.selectedItem = row
            receiver.onItemSelected?.invoke(row)
        }
    }
}
