/*
 * Observer callable that hands a received list of grid states straight to the fragment's
 * applyGridState.
 */
package com.ixdezo.tv.ui.main.grid.ui

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState

internal class GridStateObserver(
    private val receiver: AbstractHomeGridFragment<*>,
) {
    operator fun invoke(state: List<GridState>) = receiver.applyGridState(state)
}
