package focus

import app.view2.PairConsumer
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment

/**
 * The grid list's focus-position listener on screens that keep the listener the grid already has:
 * each move goes first to that listener, then, when the row changed, to the screen's view model as
 * the row that was left. kind is the listener's case (24: a grid screen's row change).
 */
class GridFocusChangeDispatcher(
    private val kind: Int,
    private val wrapped: PairConsumer?,
    private val fragment: AbstractHomeGridFragment<*>,
) : PairConsumer {
    override fun accept(first: Int, second: Int) {
        wrapped?.accept(first, second)
        if (first != second) {
            fragment.viewModel.validateChangeRowIndex(first)
        }
    }
}
