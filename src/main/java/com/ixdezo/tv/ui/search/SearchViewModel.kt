/*
 * Turns the search screen's view state, its results and its selected category tab into one
 * SearchBlock in searchState, which the screen renders. init must be called first. It fills the
 * category tabs and passes each distinct query to SearchViewModelCallback on the main thread. It
 * then republishes the block whenever resultsProcessor or stateEvents emits. Each opened result is
 * saved, on an io thread, into the active profile's local history. The popular group is fetched on
 * request and cached, and both the history block and the empty block show it.
 */
package com.ixdezo.tv.ui.search

import analytics2.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import settings.SettingsAction
import app.access.FreeAccessRepository
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.search.result.All
import app.search.result.CategoryModel
import app.search.result.Empty
import app.search.result.FilteredResult
import app.search.result.Hint
import app.search.result.History
import app.search.result.HistoryResult
import app.search.history.SearchHistoryMapper
import android.database.sqlite.SQLiteConstraintException
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.search.local.SearchLocalSource
import com.google.gson.Gson
import com.ixdezo.android.domain.model.search.SearchHistoryEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.search.result.SearchResult as SearchItem
import com.ixdezo.tv.ui.search.model.SearchResult
import app.search.result.PopularResult
import app.search.result.SearchBlock
import app.state.StateHolder
import app.state5.BaseViewModel
import auth.AuthInMemoryStorage
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.tv.ui.search.model.SearchFilter
import com.ixdezo.tv.ui.search.repository.remote.SearchRemoteDataSource
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import loader.LoaderStateHolder
import resources.ResourcesProvider

class SearchViewModel(
    val authStore: AuthInMemoryStorage,
    val resourceProvider: ResourcesProvider,
    private val session: WFSession,
    val liveAccess: FreeAccessRepository,
    val loader: LoaderStateHolder,
    val queryHolder: StateHolder,
    val analytics: AnalyticsLogger,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController,
    private val historySource: SearchLocalSource,
    private val profileManager: ProfileManager,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
) {

    enum class ViewState { HISTORY, SEARCH_HINT, LOADING, RESULT }

    /**
     * Only read when a block is built, so changing it shows nothing until a state event, a results
     * emission or a category choice follows.
     */
    var viewState = ViewState.HISTORY

    // The result opened last, kept for the return to the screen.
    val selectedResultHolder = app.search.result.SelectedResultHolder { result ->
        disposables.add(Completable.fromAction { saveToHistory(result) }.subscribeOn(Schedulers.io()).subscribe({}, ::handleError))
    }

    /** The active user's last ten opened results, newest first, as the history row shows them. */
    private val historyResult by lazy {
        // Reads the history under the active profile's user id, capped at 10 entries, and maps
        // each stored entity back to a search result.
        HistoryResult(
            resourceProvider.getString(R.string.search_history_title),
            historySource.observeHistory(profileManager.active.userId.orEmpty(), 10)
                .map<List<SearchHistoryEntity>, List<Any>> { list -> list.map { SearchHistoryMapper.toSearchResult(it) } }
        )
    }

    /** Keeps an opened result in the history; one already kept has its time refreshed instead. */
    private fun saveToHistory(result: SearchItem) {
        val userId = profileManager.active.userId.orEmpty()
        // Only the first image is kept, stored as a one-element JSON array; a result without
        // images stores an empty string.
        val image = if (result.assetImages.isEmpty()) "" else Gson().toJson(result.assetImages.take(1))
        try {
            historySource.saveToHistory(
                SearchHistoryEntity(result.assetId, userId, result.title, result.purchased, result.type.name, result.provider, image)
            )
        } catch (e: SQLiteConstraintException) {
            // A constraint conflict means the entry is already stored, so only its timestamp is
            // updated and no second row is added.
            historySource.updateTimestamp(result.title, result.assetId, userId)
        }
    }

    val emptyResults: List<Any> = emptyList()
    // Starts empty, so the screen opens on the history.
    val resultsProcessor: BehaviorProcessor<List<Any>> = BehaviorProcessor.createDefault(emptyResults)
    val resultsFlowable: Flowable<List<Any>>
        get() = resultsProcessor
    /**
     * Has no initial value, so the query subscription in init receives nothing until the first
     * query is pushed.
     */
    val queryProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()
    var searchDisposable: Disposable? = null

    /** The predictive search goes through this source over the same session. */
    val remoteDataSource = SearchRemoteDataSource(session)

    /**
     * A publish processor, so events sent before init subscribes are lost.
     */
    val stateEvents: PublishProcessor<ViewState> = PublishProcessor.create()
    val stateEvent: ViewState
        get() = viewState

    var filters: List<SearchFilter.CategoryModel> = emptyList()
    val categoryFilters = MutableLiveData<List<SearchFilter.CategoryModel>>()
    val filterBarVisible = MutableLiveData<Boolean>()

    val searchState = MutableLiveData<SearchBlock>()
    /**
     * The filter tabs as the screen's filter row shows them (its presenter and diff callback take
     * the search result's category items).
     */
    val searchResult: LiveData<List<Any>> =
        categoryFilters.map { list -> list.map { CategoryModel(it.type, it.name, it.isSelected) } }
    val playEvents = MutableLiveData<Any>()
    /**
     * The same LiveData as playEvents, under a second name.
     */
    val navigationEvents: MutableLiveData<Any>
        get() = playEvents
    val areaContentEvents = MutableLiveData<SettingsAction>()

    private var popularResult: PopularResult? = null

    fun init() {
        // The channels tab is left out and ALL is selected, giving the tabs ALL, MOVIES_AND_SERIES
        // and CAST_AND_CREW.
        categoryFilters.value = buildCategoryFilters(false, SearchFilter.CategoryModel.Type.ALL)
        disposables.add(
            queryProcessor.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchViewModelCallback(this, 0), SearchViewModelCallback(this, 1))
        )
        // resultsProcessor replays its current value on subscription, so this publishes once right
        // after init: the history block with no results.
        disposables.add(
            Flowable.merge(resultsFlowable.map { Unit }, stateEvents.map { Unit })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { publishResults() }
        )
    }

    private fun publishResults() {
        val results = resultsProcessor.value ?: emptyResults
        // The filter bar shows only in RESULT state with at least one result; in HISTORY state
        // with results it stays hidden.
        filterBarVisible.value = viewState == ViewState.RESULT && results.isNotEmpty()
        // A block equal to the one shown is not published again: the screen would add its rows twice (a state event and
        // the results can both arrive once the results are in).
        searchBlock(results).takeIf { it != searchState.value }?.let { searchState.value = it }
    }

    /** A category tab's OK: the tab becomes the selected one and the results show its category. */
    fun selectCategory(item: Any?) {
        // Any item that is not a CategoryModel throws here. The tabs are rebuilt without channels,
        // so choosing CHANNEL would leave no tab selected.
        categoryFilters.value = buildCategoryFilters(false, (item as CategoryModel).type)
        // Called directly because categoryFilters is not part of the merged stream in init.
        publishResults()
    }

    /**
     * The block the screen shows for the view state: the history, a hint while the query is short
     * or loading, the app's empty result when nothing matched (in the selected category), else the
     * results by category, or the selected category's alone.
     */
    private fun searchBlock(results: List<Any>): SearchBlock {
        // Until requestResults succeeds, the history and empty blocks get an untitled, empty
        // popular row.
        val popular = popularResult ?: PopularResult("", emptyList())
        return when (viewState) {
            ViewState.HISTORY -> History(historyResult, popular)
            ViewState.SEARCH_HINT -> Hint(resourceProvider.getString(R.string.search_result_hint_typing))
            ViewState.LOADING -> Hint(resourceProvider.getString(R.string.search_result_hint_loading))
            ViewState.RESULT -> {
                // Only SearchItem entries count; a type with no items gets an empty block below.
                val byType = results.filterIsInstance<SearchItem>().groupBy { it.type }
                fun block(title: Int, category: SearchFilter.CategoryModel.Type, type: SearchResult.Type) =
                    FilteredResult(resourceProvider.getString(title), category, byType[type].orEmpty())
                val blocks = listOf(
                    block(R.string.search_series_and_movies, SearchFilter.CategoryModel.Type.MOVIES_AND_SERIES, SearchResult.Type.MOVIES_AND_SERIES),
                    block(R.string.search_cast_and_crew, SearchFilter.CategoryModel.Type.CAST_AND_CREW, SearchResult.Type.CAST_AND_CREW),
                    block(R.string.search_channels, SearchFilter.CategoryModel.Type.CHANNEL, SearchResult.Type.CHANNELS)
                )
                // The ALL tab matches no block, so it yields null here and leads to All. For
                // example, with three movies and the cast tab selected, the selected block is the
                // empty cast block.
                val selected = blocks.firstOrNull { block -> categoryFilters.value.orEmpty().any { it.isSelected && it.type == block.categoryType } }
                // In that example the selected block is empty, so Empty is shown even though
                // movies were found. With ALL selected, the same three movies show as All, whose
                // cast and channel blocks are empty.
                if (byType.isEmpty() || selected?.isEmpty() == true) {
                    Empty(
                        resourceProvider.getString(R.string.search_suggestion_hint_title),
                        resourceProvider.getString(R.string.search_suggestion_hint_subtitle),
                        popular
                    )
                } else {
                    selected ?: All(blocks[0], blocks[1], blocks[2])
                }
            }
        }
    }

    /**
     * viewState is set to HISTORY before results emits, so the publish that the emission triggers
     * shows the history block.
     */
    fun reset() {
        searchDisposable?.dispose()
        searchDisposable = null
        viewState = ViewState.HISTORY
        filters = emptyList()
        categoryFilters.value = buildCategoryFilters(false, SearchFilter.CategoryModel.Type.ALL)
        // distinctUntilChanged drops this if the last query was already empty.
        queryProcessor.onNext("")
        resultsProcessor.onNext(emptyResults)
    }

    /**
     * Tabs follow the enum's declaration order. When selected is one of the dropped types, no tab
     * is selected.
     */
    fun buildCategoryFilters(
        withChannels: Boolean,
        selected: SearchFilter.CategoryModel.Type,
    ): List<SearchFilter.CategoryModel> =
        SearchFilter.CategoryModel.Type.values()
            .filter { withChannels || it != SearchFilter.CategoryModel.Type.CHANNEL }
            .map { SearchFilter.CategoryModel(it, categoryName(it), it == selected) }

    private fun categoryName(type: SearchFilter.CategoryModel.Type): String = when (type) {
        SearchFilter.CategoryModel.Type.ALL -> ""
        SearchFilter.CategoryModel.Type.MOVIES_AND_SERIES -> resourceProvider.getString(R.string.search_series_and_movies)
        SearchFilter.CategoryModel.Type.CHANNEL -> resourceProvider.getString(R.string.search_channels)
        SearchFilter.CategoryModel.Type.CAST_AND_CREW -> resourceProvider.getString(R.string.search_cast_and_crew)
    }

    /**
     * Without reload, a cached result is returned as it is, and no request is made.
     */
    fun requestResults(reload: Boolean): Single<PopularResult> {
        val cached = popularResult
        if (!reload && cached != null) return Single.just(cached)
        val groupId = if (authStore.isAuth()) POPULAR_GROUP_AUTHORIZED else POPULAR_GROUP_ANONYMOUS
        // Fetches the first POPULAR_LIMIT assets of the group that matches the login state. No
        // scheduler is set, so the caller chooses the threads.
        return session.getAssetsContentGroupByGroupId(groupId, 0, POPULAR_LIMIT)
            .map { response ->
                val group = response.body()
                // A response without a body gives a popular row with no name and no assets.
                PopularResult(group?.name.orEmpty(), group?.getAssetList().orEmpty())
            }
            .doOnSuccess { popularResult = it }
    }

    override fun onCleared() {
        // searchDisposable is disposed here before the base class clears its own disposables.
        searchDisposable?.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * Covers the query lengths 1 and 2 only.
         */
        val queryLengthRange = 1..2

        /**
         * The popular row's group ids: this one when authStore reports a login, the next one
         * otherwise.
         */
        private const val POPULAR_GROUP_AUTHORIZED = "65ca2b328cf449fa4bf825b5"
        private const val POPULAR_GROUP_ANONYMOUS = "6613a1ddd2b42a15574309a9"
        private const val POPULAR_LIMIT = 20
    }
}
