package com.ixdezo.tv.ui.filters

import analytics2.AnalyticsLogger
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import app.content.flow.ContentAreaFlowFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import filterrepository.FiltersRepository
import domain.filters.ActiveFiltersUseCase
import domain.filters.FilterClearUseCase
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel

class FilterViewModel(
    private val filtersRepository: FiltersRepository,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController,
    val analyticsManager: AnalyticsLogger,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
) {

    /**
     * Set by init; reading it before init throws.
     */
    lateinit var sourcePoint: SourcePoint
    val filterMapper: Lazy<ActiveFiltersUseCase> = lazy {
        ActiveFiltersUseCase(filtersRepository)
    }
    val filterProvider: Lazy<FilterClearUseCase> = lazy {
        FilterClearUseCase(filtersRepository)
    }

    var filtersLoaded = false
    var filterList: List<Filter>? = null

    val filterListState = MutableStateFlow<List<Filter>>(emptyList())
    val filterListFlow: StateFlow<List<Filter>> = filterListState.asStateFlow()
    var selectedFilters: List<Filter> = emptyList()

    /**
     * A null list only records the source point and logs; no loading starts and filterListState
     * keeps its previous value.
     */
    fun init(sourcePoint: SourcePoint, filterList: List<Filter>?) {
        this.sourcePoint = sourcePoint
        this.filterList = filterList
        if (filterList == null) {
            Timber.e("FilterViewModel illegal state, filterList is null. Call init(SourcePoint, List<Filter>) method.")
            return
        }
        setLoading(true)
        // Work runs on the io scheduler and delivers on the main thread; loading is cleared on
        // success, error or disposal, and the subscription is tied to the view model's
        // disposables.
        filterMapper.value.loadFilters(filterList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setLoading(false) }
            .subscribe({ list -> FilterStateHandler.DISPLAY_SELECTED_FILTERS.setValue(this, list) }, ::handleError)
            .let { disposables.add(it) }
    }

    /**
     * The loading flag is raised only once the subscription starts, so nothing shows if the
     * request is never subscribed.
     */
    fun fetchAllFilters() {
        filterProvider.value.filtersRepository.getAllFilters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .subscribe({ list -> FilterStateHandler.DISPLAY_ALL_FILTERS.setValue(this, list) }, ::handleError)
            .let { disposables.add(it) }
    }

    /** Whether a selection was applied since the filters were shown. */
    var filterAppliedFlag = false
        private set

    fun setFilterApplied(applied: Boolean) {
        filterAppliedFlag = applied
    }

    /**
     * Puts the selected variants of [filter] into its entry of [filters] and loads the list again,
     * so the other filters' variants are enabled for the new selection.
     */
    fun fetchFilteredData(filter: Filter, selections: Map<String, Boolean>, filters: List<Filter>) {
        val selected = (filter.variants + filter.pinnedVariants).filter { selections[it.id] == true }.distinctBy { it.id }
        val updated = filters.map { if (it.id == filter.id) it.copy(selectedVariants = selected) else it }
        init(sourcePoint, updated)
    }

    /** Shows the filters of the content area the chosen category points at. */
    fun loadXcatList(variant: FilterVariant.Category) {
        reloadFilters(filtersRepository.getFiltersForContentArea(variant.contentAreaAssetId))
    }

    /** Shows all filters with the chosen tag selected in the filter that holds it. */
    fun loadTagList(variant: FilterVariant.Tags) {
        reloadFilters(
            filtersRepository.getAllFilters().map { list ->
                list.map { f ->
                    if ((f.variants + f.pinnedVariants).any { it.id == variant.id }) f.copy(selectedVariants = listOf(variant)) else f
                }
            }
        )
    }

    /** Shows the filters [source] gives as the reloaded list, with the loading flag up while it runs. */
    private fun reloadFilters(source: Single<List<Filter>>) {
        source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .subscribe({ list -> FilterStateHandler.RELOAD_FILTERS.setValue(this, list) }, ::handleError)
            .let { disposables.add(it) }
    }

    /** The filter of the given id in the shown list, or null when the list holds none. */
    fun getFilterById(id: String?): Filter? = filterListState.value.firstOrNull { it.id == id }

    /** Public, so the dialog sharing this activity-scoped model can clear it when it closes. */
    public override fun onCleared() {
        super.onCleared()
    }
}
