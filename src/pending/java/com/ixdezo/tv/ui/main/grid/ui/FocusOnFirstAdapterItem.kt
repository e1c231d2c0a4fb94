/*
 * Moves focus to the grid cell that the view model reports as the first item position.
 */
package com.ixdezo.tv.ui.main.grid.ui

import app.tvplatform.ViewUtils
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView

internal class FocusOnFirstAdapterItem(
    private val fragment: AbstractHomeGridFragment<*>,
) {
    suspend operator fun invoke() {
        // The position is fetched first, before any view check.
        val (rowIndex, columnIndex) = fragment.viewModel.gridPositions().firstItemPosition()
        // Focusing is skipped when either the binding or the grid recycler is null.
        fragment.binding?.let {
            val recyclerView = fragment.gridRecycler ?: return
            ViewUtils.focusPosition(recyclerView, rowIndex, columnIndex)
        }
    }
}
