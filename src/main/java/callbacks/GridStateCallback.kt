package callbacks

import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState

/**
 * Runs once the grid's adapter has committed the rows of state: the grid screen is told, so focus
 * can go back to the grid (onRowsSubmitted). kind is the commit callback's case (28: the show-more grid).
 */
class GridStateCallback(
    private val kind: Int,
    private val state: GridState,
    private val fragment: AbstractHomeGridFragment<*>,
) : Runnable {
    override fun run() {
        fragment.onRowsSubmitted(state)
    }
}
