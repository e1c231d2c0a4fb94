/*
 * Appends the rows for one search block to the fragment's `resultAdapter` and runs as a
 * `Runnable`. The constructor type picks the block kind: 1 history, 0 empty result, 2 filtered
 * result, anything else all results. History and empty results share the popular-row logic, which
 * can append a `ContentGroupExpand` tile that `SearchItemListener` later opens as a content group.
 */
package app.ui.hilt

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import com.ixdezo.tv.ui.search.SearchFragment
import com.ixdezo.tv.ui.search.SearchFragment.Companion.appendSection
import app.contentgroup.ContentGroupExpand
import app.search.history.HistoryRowPresenter
import app.tv.presenter.ImageCardPresenter as CardPresenter
import app.tv.presenter.LiveImageCardPresenter as GridPresenter
import app.search.result.All as AllResult
import app.search.result.Empty as EmptyResult
import app.search.result.FilteredResult
import app.search.result.History
import app.search.result.SearchBlock
import presentation.result.rows.ResultRow

class SearchRowLoader(
    val fragment: SearchFragment,
    val data: SearchBlock,
    val type: Int
): Runnable {

    /**
     * Fixes type to 1, so this form always builds history rows.
     */
    constructor(data: SearchBlock, fragment: SearchFragment) : this(fragment, data, 1)

    override fun run(){
        with(fragment){
            when (type) {
                1 -> {
                    val history = data as History
                    with(resultAdapter) {
                        // The history row is added only when `history` is non-null, and it uses
                        // its own `HistoryRowPresenter`.
                        history.history?.let {
                            val headerItem = HeaderItem(it.title)
                            val historyRowPresenter = HistoryRowPresenter(contentPresenter, fragment, it)
                            add(ListRow(headerItem, historyRowPresenter))
                        }
                        history.popular.let {
                            (it.title to it.data).run {
                                val presenter = firstRowPresenter.value as PresenterSelector
                                // The popular row is skipped when its data is empty. An empty
                                // title gives a row with no header.
                                takeIf { (_, item) -> item.isNotEmpty() }?.let { (title, item) ->
                                    val headerItem = if (title.isNotEmpty()) HeaderItem(title) else null
                                    val rowAdapter = ArrayObjectAdapter(presenter).apply {
                                        setItems(item, null)
                                        // At 10 or more items an expand tile follows the items: 9
                                        // items get no tile, 10 get one. Its id is one of two
                                        // fixed strings, chosen by `authStore.isAuth()`, and its
                                        // name is the popular title.
                                        if (item.size >= SearchRowLoader.ROW_LIST_LIMIT) {
                                            add(ContentGroupExpand(viewModel.authStore.takeIf { it.isAuth() }?.let { "65ca2b328cf449fa4bf825b5" } ?: "6613a1ddd2b42a15574309a9", history.popular.title))
                                        }
                                    }
                                    add(ListRow(headerItem, rowAdapter))
                                }
                            }
                        }
                    }
                }

                0 -> {
                    val emptyResult = data as EmptyResult
                    with(resultAdapter) {
                        // The empty-result row always comes first. The popular row, when present,
                        // follows it.
                        add(ResultRow(emptyResult))
                        emptyResult.popular.let {
                            (it.title to it.data).run {
                                val presenter = firstRowPresenter.value as PresenterSelector
                                takeIf { (_, item) -> item.isNotEmpty() }?.let { (title, item) ->
                                    val headerItem = if (title.isNotEmpty()) HeaderItem(title) else null
                                    val rowAdapter = ArrayObjectAdapter(presenter).apply {
                                        setItems(item, null)
                                        if (item.size >= SearchRowLoader.ROW_LIST_LIMIT) {
                                            add(ContentGroupExpand(viewModel.authStore.takeIf { it.isAuth() }?.let { "65ca2b328cf449fa4bf825b5" } ?: "6613a1ddd2b42a15574309a9", emptyResult.popular.title))
                                        }
                                    }
                                    add(ListRow(headerItem, rowAdapter))
                                }
                            }
                        }
                    }
                }

                2 -> {
                    val filteredResult = data as FilteredResult
                    with(resultAdapter) {
                        // The presenter is chosen by category ordinal: 2 uses the live grid
                        // presenter, 3 the card presenter, and any other value `contentPresenter`.
                        // These are the same three presenters the all-results branch uses.
                        when(filteredResult.categoryType.ordinal) {
                            2 -> appendSection(filteredResult, firstRowPresenterOnlyForFreePresenter.value as GridPresenter)
                            3 -> appendSection(filteredResult, anotherRowsPresenter.value as CardPresenter)
                            else -> appendSection(filteredResult, contentPresenter)
                        }
                    }
                }

                else -> {
                    val allResult = data as AllResult
                    with(resultAdapter) {
                        // Sections are appended in a fixed order: movies and series, then cast and
                        // crew, then channels.
                        appendSection(allResult.moviesAndSeries, contentPresenter)
                        appendSection(allResult.castAndCrew, anotherRowsPresenter.value as CardPresenter)
                        appendSection(allResult.channels, firstRowPresenterOnlyForFreePresenter.value as GridPresenter)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The item count at which the popular row gets an expand tile.
         */
        private const val ROW_LIST_LIMIT = 10
    }

}
