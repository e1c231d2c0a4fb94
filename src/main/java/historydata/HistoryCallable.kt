package historydata

import app.search.history.SearchHistoryMapper
import com.ixdezo.android.domain.model.search.SearchHistoryEntity
import java.util.concurrent.Callable

/**
 * Loads the search history from [historyStore] as the search results the history grid shows
 * (kind 1, the history screen's load).
 */
class HistoryCallable(
    private val historyStore: () -> List<SearchHistoryEntity>,
    val kind: Int
) : Callable<List<Any>> {

    override fun call(): List<Any> = historyStore().map { SearchHistoryMapper.toSearchResult(it) }
}
