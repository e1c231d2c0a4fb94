package app.grid.fragments

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState

/**
 * Commit callback of a grid list update: once the adapter has taken the rows of gridState, the
 * fragment is told that this state is on screen.
 */
class GridStateListener(
    private val fragment: AbstractGridFragment<*>,
    private val gridState: GridState
) : Runnable {

    override fun run() {
        fragment.onGridStateChanged(gridState)
    }
}
