/*
 * Inserts received content insert data into the grid adapter through its content inserter, with
 * fixed arguments 0 and 1.
 */
package com.ixdezo.tv.ui.main.grid.ui

import contentinsert.ContentInsertData

internal class ContentInsertObserver(
    private val receiver: AbstractHomeGridFragment<*>,
) {
    operator fun invoke(state: ContentInsertData) {
        receiver.gridAdapter.contentInserter.insert(0, state, 1)
    }
}
