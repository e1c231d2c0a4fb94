package browse

import com.ixdezo.tv.ui.search.history.HistoryViewModel

/**
 * The history screen's load callbacks: kind 0 hands the loaded history to the screen, any other
 * kind reports the failure through the view model's error handling.
 */
class HistoryObserver(private val viewModel: HistoryViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.historyData.postValue(value)
            else -> viewModel.handleError(value as Throwable)
        }
    }
}
