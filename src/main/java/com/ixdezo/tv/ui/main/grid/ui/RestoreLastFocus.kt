/*
 * Moves focus back to the saved item after a 100 ms delay on the main thread, finding the outer
 * row by position and then the item inside that row's list tagged "focusedContainer".
 */
package com.ixdezo.tv.ui.main.grid.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AbstractHomeGridFragment<*>.restoreLastFocus(onScrollFinished: () -> Unit) {
    lifecycleScope.launch(Dispatchers.Main) {
        delay(100)

        val (relativePosition, indexPlus1) = viewModel.rowIndexHolder().readCurrent()
        val outer = gridRecycler?.findViewHolderForAdapterPosition(relativePosition)
        val inner = outer?.itemView?.findViewWithTag<RecyclerView>("focusedContainer")
        // If the row or the item is not laid out, nothing gets focus, but onScrollFinished still
        // runs.
        inner?.findViewHolderForAdapterPosition(indexPlus1)?.itemView?.requestFocus()

        onScrollFinished()
    }
}
