/*
 * Loads filtered VOD assets page by page into the grid and builds the filter menu shown above
 * them. At construction it reads the source point, the filter list and a predefined quick filter
 * from the saved state, fetches the predefined quick filters, and only then requests the first
 * page through filterContentArea. A first page builds the menu row and the vod row through
 * FilterResultPreviewMapper. Each later page is handed to filterContentArea4, which appends it to
 * row 1 and emits the combined list on filterEvents. Failed requests emit true on filterApplied
 * through filterContentArea6, and resetContent sets paging back to the first page.
 */
package com.ixdezo.tv.ui.filters.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsLogger
import asset.AssetRepository
import auth.AuthInMemoryStorage
import app.row.IntCache
import com.bumptech.glide.f_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.ui.presenters.FilterButton
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.GridLoaderManager
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.tv.domain.securitymode.GetSecurityModeUseCase
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.ixdezo.tv.usecase.GetChannelStreamUseCase
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.content.flow.EpgLoader
import gridloader.GridDataLoader
import livechannel.LiveChannelRepository
import app.device3.DeviceEnvironment
import app.access.FreeAccessRepository
import app.menu.preview.createFilterPreview
import app.menu.preview.createFilterSortPreview
import app.menu.preview.createQuickFilterPreview
import app.filters.FilterButtonsData
import app.filters.FilterCache
import app.filters.FilterContentAdapterData
import filterrepository.FiltersRepository
import gridmedia.GridChannelStreamManager
import ui.trailer.TrailerStateHolder
import loader.LoaderStateHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth2.AuthRepository
import parental.ParentalControlVisibility as ParentalControlManager
import notifications.NotificationsRepository
import image.listener.PreviewItemMapper
import app.preview4.PreviewMapper
import profile.ProfileRepository
import app.state.StateHolder
import resources.ResourceProvider
import tracing.AppFlowTracerHolder as RowPosition
import content.banner.LiveChannelsSource
import interactor.GetContentGroupsInteractor
import trailerlocation.TrailerLastLocationHolder
import app.image2.Placeholder
import app.image2.UserRoleChecker
import vod.VodRepository

import java.util.ArrayList

/**
 * Most dependencies go straight to GridViewModel. This class itself uses the saved state,
 * vodRepository, filtersRepository, intCache, homeBackgroundHelper and homeLoaderManager.
 */
class FilterResultViewModel(
    savedStateHandle: SavedStateHandle,
    filtersRepository: FiltersRepository,
    vodRepository: VodRepository,
    homeLoaderManager: LoaderStateHolder,
    subscriptionManager: LiveChannelsSource,
    promoBannerManager: PromoBannerManager,
    resourcesProvider: ResourceProvider,
    ordersRepository: SubscriptionOrderRepository,
    profileRepository: ProfileRepository,
    baseDialog: GridDataLoader,
    homeBackgroundHelper: HomeBackgroundHelper,
    promozoneManager: PromozoneManager,
    loginRepository: AuthRepository,
    featureToggleManager: FreeAccessRepository,
    intCache: IntCache,
    analyticsManager: AnalyticsLogger,
    courierUtils: GetContentGroupsInteractor,
    authStorage: AuthInMemoryStorage,
    previewItemMapper: PreviewItemMapper,
    epgLoader: EpgLoader,
    authSessionRepo: AssetRepository,
    gridAssetTrailerManager: TrailerStateHolder,
    gridChannelStreamManager: GridChannelStreamManager,
    getChannelStreamUseCase: GetChannelStreamUseCase,
    gridLoaderManager: GridLoaderManager,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    assetPurchasedHolder: StateHolder,
    trailerLastLocationHolder: TrailerLastLocationHolder,
    trailerLastLocationActionManager: TrailerLastLocationActionManager,
    authNavigationHolder: AuthNavigationHolder,
    orderPromoSubscriptionInteractor: OrderPromoSubscriptionInteractor,
    autoPlayTrailerPreferences: AutoPlayTrailerPreferences,
    credentialsManager: ProfileRepository,
    rowPos: RowPosition,
    dispatcher: LiveChannelRepository,
    pinnedMenuListener: PinnedMenuListener,
    commonConfig: DeviceEnvironment,
    getSecurityMode: GetSecurityModeUseCase,
    previewMapper: PreviewMapper,
    overridePosition: NotificationsRepository,
    movedPool: ParentalControlManager
) : GridViewModel(
    savedStateHandle,
    subscriptionManager,
    resourcesProvider,
    ordersRepository,
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
    orderPromoSubscriptionInteractor,
    promoBannerManager,
    baseDialog,
    homeBackgroundHelper,
    promozoneManager,
    loginRepository,
    featureToggleManager,
    intCache,
    analyticsManager,
    courierUtils,
    authStorage,
    previewItemMapper,
    epgLoader,
    authSessionRepo,
    gridAssetTrailerManager,
    getChannelStreamUseCase,
    gridChannelStreamManager,
    gridLoaderManager,
    homeLoaderManager,
    assetPurchasedHolder,
    trailerLastLocationHolder,
    trailerLastLocationActionManager,
    authNavigationHolder,
    autoPlayTrailerPreferences,
    credentialsManager,
    rowPos,
    dispatcher,
    pinnedMenuListener,
    commonConfig,
    getSecurityMode,
    previewMapper,
    overridePosition,
    movedPool
) {
    // Arguments of the latest filterContentArea call, stored before its request runs, so they are
    // kept even if that request fails.
    var contentData: FilterContentAdapterData? = null
    var buttonsData: FilterButtonsData? = null
    // Falls back to a Search source point carrying a message when the saved state has no entry for
    // this key.
    val sourcePoint: SourcePoint =
        savedStateHandle.get<SourcePoint>("source_point")
            ?: SourcePoint.Search("SavedStateHandle ARG_SOURCE_POINT is null")

    private val vodRepository: VodRepository = vodRepository
    // Null when no filter list was passed. Then no variant ids are selected, and
    // createFilterButtons leaves out the filter button.
    val filterList: ArrayList<Filter>? =
        savedStateHandle.get<ArrayList<Filter>>("filter_list")

    private val intCacheHolder = intCache
    val quickFilter: QuickFilter.Predefined? =
        savedStateHandle.get<QuickFilter.Predefined>("predefined_quick_filter")

    val filterCache = FilterCache()
    val noFilterResults: LiveData<NoFilterResultsEvent> =
        filterCache.cache as LiveData<NoFilterResultsEvent>
    // Set only by a page loaded with needResetCache true. The first load from init passes null, so
    // it stays unset until such a call.
    var lastContentData: FilterContentAdapterData? = null
    // Set when the quick filters load in init and cleared if they fail. Every first-page load
    // overwrites it with the buttons data of that call.
    var lastButtonsData: FilterButtonsData? = null
    val filtersRepository = filtersRepository

    // Holds only the content requests from filterContentArea, while the quick filter request in
    // init goes to disposables.
    private val compositeDisposable = CompositeDisposable()
    // Carries the whole asset list of the vod row after each appended page. With no replay or
    // buffer, a value emitted while nothing collects is dropped, and emit waits for the active
    // collectors.
    val filterEvents = MutableSharedFlow<List<Any>>()
    val filterEventsHolder: SharedFlow<List<Any>> = filterEvents.asSharedFlow()

    // Emits true when the quick filters or a page request fail, or a page cannot be appended.
    val filterApplied = MutableSharedFlow<Boolean>()
    val filterAppliedHolder: SharedFlow<Boolean> = filterApplied.asSharedFlow()

    // Emitted by initFirstFocus.
    val firstFocusEvents = MutableSharedFlow<Unit>()
    val firstFocusHolder: SharedFlow<Unit> = firstFocusEvents.asSharedFlow()

    // Emitted by popBackStack.
    val popBackEvents = MutableSharedFlow<Unit>()
    val popBackHolder: SharedFlow<Unit> = popBackEvents.asSharedFlow()

    // One instance is shared by every createFilterButtons call, and each call with a filter list
    // replaces its filters.
    private val filterButton: FilterButton = FilterButton(emptyList())
    // Counts the pages loaded since the last reset. It grows only after a successful page, so
    // after a failure the next call asks for the same offset again.
    var pageIndex: Int = 0
    // Cleared by FilterResultCallback when a page comes back shorter than a full page of 18.
    var hasMorePages: Boolean = true
    private var initialLoad: Boolean = true
    var firstFocusPending: Boolean = true

    init {
        homeBackgroundHelper.setVisible(false)
        delegate = this
        homeLoaderManager.setState(LoaderState.Loading)
        // Ids of the variants returned by flattenSelectedVariants for filterList, or an empty list
        // when no filter list was passed.
        val selectedFilter = filterList?.let { list -> with(f_2) { list.flattenSelectedVariants() }.map { it.id } } ?: emptyList()
        // Sorting starts as null, so the first request carries no sorting id.
        val filterData = FilterContentAdapterData(sourcePoint, selectedFilter, quickFilter, null)

        // If the quick filters fail to load, lastButtonsData is cleared, no content request is made
        // and the failure is reported through filterApplied, as a failed page request is; the
        // loader stays in Loading after either.
        this.filtersRepository.getPredefineQuickFilters()
            .map { quickFilters -> FilterButtonsData(filterList, null, quickFilters, quickFilter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { lastButtonsData = it }
            .subscribe(
                { filterContentArea(filterData, it, null) },
                {
                    lastButtonsData = null
                    viewModelScope.launch {
                        filterContentArea6(this@FilterResultViewModel)
                    }
                }
            )
            .let { disposables.add(it) }
    }

    // Requests the next page of 18 assets for the given filters and puts it into the grid. The
    // offset is pageIndex times 18: with pageIndex 2 it asks for 18 assets starting at offset 36.
    // Without a resetContent in between, a call with new filters continues at the current offset
    // and appends to the vod row that is already shown.
    fun filterContentArea(
        contentData: FilterContentAdapterData?,
        buttonsData: FilterButtonsData?,
        needResetCache: Boolean?
    ) {
        this.contentData = contentData
        this.buttonsData = buttonsData
        // Missing content data means no variant ids, no quick filter and no sorting.
        val assetIds = contentData?.selectedVariantIds ?: emptyList()
        val sorting = contentData?.sorting
        val quickFilter = contentData?.quickFilter
        // Pages hold 18 assets each
        val size = pageIndex * 18
        // The sort order never changes; only the sorting id varies between requests.
        val sortOrder = "DESC"
        vodRepository.getAssetFilteredForContentArea(
            assetIds,
            quickFilter?.id,
            sorting?.id,
            sortOrder,
            size,
            18
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { initialLoad = false }
            .map { items -> items.also { pageIndex++ } }
            .map { items ->
                if (needResetCache == true) {
                    // A null or false needResetCache leaves the previous lastContentData in place.
                    lastContentData = FilterContentAdapterData(sourcePoint, assetIds, quickFilter, sorting)
                }
                items
            }
            .map { items ->
                val rows = ArrayList<GridBaseRowPreview<*>>(gridState.value.rows)
                // Further pages are appended to the already shown vod row
                if (pageIndex > 1 && rows.size > 1) {
                    // rows is a new list that holds the same row objects, so filterContentArea4
                    // changes the shown vod row in place. The list passed on below keeps the
                    // current row structure.
                    viewModelScope.launch {
                        filterContentArea4(rows, items, this@FilterResultViewModel)
                    }
                } else {
                    // Only a first page commits the buttons data as the last applied one; it builds
                    // the menu row and the vod row from the loaded items.
                    lastButtonsData = buttonsData
                    // This branch also runs for a later page when the grid has fewer than two
                    // rows. An empty page, or missing buttons data, leaves rows as they are, which
                    // is an empty grid right after resetContent.
                    if (buttonsData != null && items.isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        val built = FilterResultPreviewMapper(this, buttonsData).invoke(items)
                            as Pair<List<*>, List<GridBaseRowPreview<*>>>
                        // Only the second list of the mapper's result is used; it replaces every
                        // current row.
                        rows.clear()
                        rows.addAll(built.second)
                    }
                }
                rows
            }
            .subscribe(
                { rows ->
                    gridState.update { it.copy(rows) }
                },
                {
                    viewModelScope.launch {
                        filterContentArea6(this@FilterResultViewModel)
                    }
                }
            )
            .let { compositeDisposable.add(it) }
    }

    // Gives the grid the IntCache passed to the constructor.
    override fun rowIndexHolder(): IntCache {
        return intCacheHolder
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes content requests still running, so their callbacks no longer update the grid
        // state.
        compositeDisposable.clear()
    }

    // Clears the rows and sets pageIndex back to 0, so the next filterContentArea call requests
    // offset 0 and takes the first-page branch that rebuilds the rows.
    fun resetContent() {
        gridState.update { it.copy(emptyList()) }
        firstFocusPending = true
        pageIndex = 0
        initialLoad = true
    }

    // Builds the menu items in a fixed order: the filter button when filterList is set, then the
    // sort button, then one item for each predefined quick filter. With a filter list and four
    // quick filters it returns six items.
    fun createFilterButtons(buttonsData: FilterButtonsData): ArrayList<Any> {
        val resultList = ArrayList<Any>()
        val filters = buttonsData.filterList
        if (filters != null) {
            filterButton.filters = filters
            // The label is the filter_button string followed by the count of selected variants in
            // brackets, for example " (3)" after it for three selected variants.
            val buttonTitle =
                "${resourcesProvider.getString(R.string.filter_button)} (${with(f_2) { filters.flattenSelectedVariants() }.size})"
            val filterButtonItem = createFilterPreview(
                filterButton,
                resourcesProvider,
                buttonTitle
            )
            resultList.add(filterButtonItem)
        }

        val sortingButton = createFilterSortPreview(
            buttonsData.sorting,
            resourcesProvider
        )
        resultList.add(sortingButton)

        // A quick filter is marked selected when it equals selectedPredefinedQuickFilter. When no
        // quick filter is selected, none is marked.
        for (filterItem in buttonsData.predefinedQuickFilters) {
            resultList.add(
                createQuickFilterPreview(
                    filterItem,
                    buttonsData.selectedPredefinedQuickFilter == filterItem,
                    resourcesProvider
                )
            )
        }
        return resultList
    }
}
