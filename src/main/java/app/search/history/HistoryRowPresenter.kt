package app.search.history

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.lifecycle.LifecycleOwner
import app.search.result.HistoryResult

/**
 * The items of the search screen's recent row: the history entries [history] holds, shown with
 * [presenter] and kept current while [owner] is alive.
 */
class HistoryRowPresenter(
    presenter: Presenter,
    owner: LifecycleOwner,
    history: HistoryResult,
) : ArrayObjectAdapter(presenter) {
    init {
        history.data.observe(owner) { items -> setItems(items, null) }
    }
}
