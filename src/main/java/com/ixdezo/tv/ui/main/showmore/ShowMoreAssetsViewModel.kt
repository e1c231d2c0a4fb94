/*
 * Drives a paged grid of the assets of one content group, whose id, type and filter-button flag
 * come from the saved state. On creation it loads the predefined quick filters if they are
 * enabled, then asks for the first page. Each page is mapped to previews, merged into
 * `loadedPreviews` by `onPageLoaded`, wrapped into a single filter row by `buildRows`, and
 * published to the grid state by `showRows`. `pageIndex`, `currentFilter` and `loadedPreviews` are
 * shared by these steps, so a change of sorting or quick filter calls `resetState` before
 * `applyFilter`. This makes the next request page 0, which replaces the list. Every published
 * state that holds rows is recorded in `stateHistory`, and back handling uses it to restore an
 * earlier filter row or to emit BACK.
 */
package com.ixdezo.tv.ui.main.showmore

import android.os.Parcelable
import com.lordeLio.dto.assets.Vod
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsLogger
import app.auth2.AuthRepository
import auth.AuthInMemoryStorage
import content.banner.LiveChannelsSource
import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.FilterRowBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.GridLoaderManager
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.ContentGroup.Companion.toContentGroupType
import com.ixdezo.tv.domain.securitymode.GetSecurityModeUseCase
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager as TrailerActionManager
import com.ixdezo.tv.ui.filters.result.NoFilterResultsEvent
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.ixdezo.tv.usecase.GetChannelStreamUseCase
import com.brimetec.data.content_group.ContentGroupInfoUseCase
import app.connection.ConnectionMonitor
import asset.AssetRepository
import app.content.flow.ContentAreaFlowFactory
import groupsrepo.ContentGroupRepository
import app.content.flow.EpgLoader
import events.EventDispatcher
import app.filters.FilterCache
import app.filters.FilterCache as ContentGroupButtonsDataSource
import filterrepository.FiltersRepository
import app.access.FreeAccessRepository
import gridloader.GridDataLoader
import profile.ProfileRepository
import gridmedia.GridChannelStreamManager as ChannelStreamStateHolder
import ui.trailer.TrailerStateHolder
import app.contentgroup.ContentGroupButtonsData
import app.contentgroup.GroupContentAdapterData
import com.brimetec.domain.navigation.GroupId
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.util.ListUtils
import loader.LoaderStateHolder
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import navigation.NavigationCommand
import tracing.AppFlowTracerHolder
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import interactor.GetContentGroupsInteractor
import app.row.IntCache
import livechannel.LiveChannelRepository
import app.device3.DeviceEnvironment
import notifications.NotificationsRepository
import parental.ParentalControlVisibility
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupVodAllPreviewCreator
import image.listener.PreviewItemMapper
import app.preview4.PreviewMapper
import app.state.StateHolder
import resources.ResourceProvider
import trailerlocation.TrailerLastLocationHolder as TrailerLocationHolder
import app.image2.UserRoleChecker
import usertype.UserTypeResourcesProvider
import java.util.concurrent.TimeUnit
import com.ixdezo.android.domain.model.filter.QuickFilter
import tv.oneplusone.core.model.filter.Sorting

/**
 * Only `filtersRepository` and `contentGroupRepository` are kept as properties here. Most other
 * dependencies are handed to `GridViewModel` by name, with `channelStreamUseCase`,
 * `gridLoaderManager` and `previewMapper` passed under the base's own parameter names.
 */
class ShowMoreAssetsViewModel(
    savedStateHandle: SavedStateHandle,
    private val filtersRepository: FiltersRepository,
    contentGroupInfoUseCase: ContentGroupInfoUseCase,
    val contentGroupRepository: ContentGroupRepository,
    homeLoaderManager: LoaderStateHolder,
    promoBannerManager: PromoBannerManager,
    subscriptionManager: LiveChannelsSource,
    resourcesProvider: ResourceProvider,
    ordersRepository: SubscriptionOrderRepository,
    gridDataLoader: GridDataLoader,
    homeBackgroundHelper: HomeBackgroundHelper,
    promozoneManager: PromozoneManager,
    loginRepository: AuthRepository,
    featureToggleManager: FreeAccessRepository,
    selectedRowHolder: IntCache,
    analyticsManager: AnalyticsLogger,
    getContentGroupsInteractor: GetContentGroupsInteractor,
    authStorage: AuthInMemoryStorage,
    epgLoader: EpgLoader,
    assetRepository: AssetRepository,
    gridLoaderManager: GridLoaderManager,
    profileRepository: ProfileRepository,
    gridAssetTrailerManager: TrailerStateHolder,
    channelStreamUseCase: GetChannelStreamUseCase,
    gridChannelStreamManager: ChannelStreamStateHolder,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    assetPurchasedHolder: StateHolder,
    trailerLastLocationHolder: TrailerLocationHolder,
    trailerLastLocationActionManager: TrailerActionManager,
    authNavigationHolder: AuthNavigationHolder,
    orderPromoSubscriptionInteractor: OrderPromoSubscriptionInteractor,
    autoPlayTrailerPreferences: AutoPlayTrailerPreferences,
    previewMapper: PreviewMapper,
    areaTrackerProvider: AppFlowTracerHolder,
    pinnedMenuListener: PinnedMenuListener,
    eventDispatcher: EventDispatcher,
    contentGroupVodAllPreviewCreator: ContentGroupVodAllPreviewCreator,
    securityModeUseCase: GetSecurityModeUseCase,
    previewItemMapper: PreviewItemMapper,
    listUtils: ListUtils,
    filterCache: FilterCache,
    liveChannelRepository: LiveChannelRepository,
    deviceEnvironment: DeviceEnvironment,
    notificationsRepository: NotificationsRepository,
    parentalControlManager: ParentalControlVisibility
) : GridViewModel(
    savedStateHandle = savedStateHandle,
    subscriptionManager = subscriptionManager,
    resourcesProvider = resourcesProvider,
    ordersRepository = ordersRepository,
    connectionManager = connectionManager,
    userTypeProvider = userTypeProvider,
    authInMemoryStorage = authInMemoryStorage,
    userTypeResourcesProvider = userTypeResourcesProvider,
    contentAreaFlowFactory = contentAreaFlowFactory,
    menuNavigationController = menuNavigationController,
    orderPromoSubscriptionInteractor = orderPromoSubscriptionInteractor,
    promoBannerManager = promoBannerManager,
    gridDataLoader = gridDataLoader,
    homeBackgroundHelper = homeBackgroundHelper,
    promozoneManager = promozoneManager,
    loginRepository = loginRepository,
    featureToggleManager = featureToggleManager,
    selectedRowHolder = selectedRowHolder,
    analyticsManager = analyticsManager,
    getContentGroupsInteractor = getContentGroupsInteractor,
    authStorage = authStorage,
    epgLoader = epgLoader,
    assetRepository = assetRepository,
    profileRepository = profileRepository,
    gridAssetTrailerManager = gridAssetTrailerManager,
    getChannelPlayableInfoUseCase = channelStreamUseCase,
    gridChannelStreamManager = gridChannelStreamManager,
    loaderManager = gridLoaderManager,
    homeLoaderManager = homeLoaderManager,
    assetPurchasedHolder = assetPurchasedHolder,
    trailerLastLocationHolder = trailerLastLocationHolder,
    trailerLastLocationActionManager = trailerLastLocationActionManager,
    authNavigationHolder = authNavigationHolder,
    autoPlayTrailerPreferences = autoPlayTrailerPreferences,
    previewInfoMapper = previewMapper,
    areaTrackerProvider = areaTrackerProvider,
    liveChannelRepository = liveChannelRepository,
    pinnedMenuListener = pinnedMenuListener,
    deviceEnvironment = deviceEnvironment,
    securityModeUseCase = securityModeUseCase,
    previewItemMapper = previewItemMapper,
    notificationsRepository = notificationsRepository,
    parentalControlManager = parentalControlManager,
) {


    // The filter of the latest request. When no filter is given, `applyFilter` falls back to it,
    // and `onPageLoaded` compares against it to drop pages from an older filter.
    var currentFilter: GroupContentAdapterData? = null
    // The page the next request asks for. `onPageLoaded` moves it to the page after the accepted
    // one, and `resetState` puts it back to 0.
    internal var pageIndex: Int = 0
    @set:JvmName("setLoadingFlag") // BaseViewModel.setLoading(Boolean) has the setter's JVM name
    var isLoading: Boolean = false
    var pendingFilterResult: ContentGroupButtonsData? = null
    var pendingFilter: GroupContentAdapterData? = null
    var filterCallback: ContentGroupButtonsData? = null
    // Read once from the saved state, so every request and mapping in this instance uses the same
    // group.
    private val contentGroupId = savedStateHandle.get<String>("cg_id") ?: ""
    // When the key is absent the buttons are shown. When it is false, `filterEnabled` is false
    // whatever the group type.
    val showFilterButtons = savedStateHandle.get<Boolean>("SHOW_BUTTONS_FILTERS") ?: true
    // Kept as a name and converted with `toContentGroupType` at each use, in `loadAssets`,
    // `applyFilter` and `mapToPreviews`.
    private val contentGroupTypeName = savedStateHandle.get<String>("content_group_type") ?: "OTHER"

    // Written each time `loadAssets` runs. It is true only when buttons are shown and the group
    // type allows filters.
    @Volatile
    var filterEnabled: Boolean = false

    val noFilterResultsSource = ContentGroupButtonsDataSource()
    // The event is read from the source's cache, cast to `LiveData` of `NoFilterResultsEvent`.
    val noFilterResultsEvent = noFilterResultsSource.cache as LiveData<NoFilterResultsEvent>

    // Holds the page requests of `applyFilter`. It is cleared in `onCleared`, so a page that
    // arrives after that is no longer mapped or published.
    internal val compositeDisposable = CompositeDisposable()

    // A shared flow with no replay: an emit made while nothing collects `updateFilterFlow` is not
    // kept for later collectors.
    private val updateFilterChannel = MutableSharedFlow<ArrayList<GridBaseRowPreview<*>>>()
    val updateFilterFlow = updateFilterChannel.asSharedFlow()

    // Public, so other classes can emit into it. Collectors of `returnFocusFlow` see only emits
    // made while they collect.
    val returnFocusChannel = MutableSharedFlow<Unit>()
    val returnFocusFlow = returnFocusChannel.asSharedFlow()

    private val initFocusChannel = MutableSharedFlow<Unit>()
    val initFocusFlow = initFocusChannel.asSharedFlow()

    // True until the first page is accepted by `onPageLoaded`. `resetState` makes it true again.
    var isFirstLoad: Boolean = true

    // The background is hidden before loading starts. A delay of 0 means the first page is asked
    // for as soon as the quick filters are ready.
    init {
        homeBackgroundHelper.setVisible(false)
        loadAssets(0L)
    }

    // Clearing stops page requests that are still in flight before they update the state.
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    // Prepares a fresh start from page 0: rows are emptied and the loader stopped.
    // `loadedPreviews` is not cleared here, but the next accepted page 0 replaces it.
    override fun resetState() {
        gridState.update { old ->
            old.copy(
                rows = emptyList()
            )
        }
        loaderManager.setState(LoaderState.FinishLoading)
        isLoading = false
        isFirstLoad = true
        pageIndex = 0
    }

    // Starts the first request. The filter it builds has the group id and neither sorting nor
    // quick filter.
    private fun loadAssets(delay: Long) {
        val info = GroupContentAdapterData(GroupId(contentGroupId), null, null)
        filterEnabled = showFilterButtons && ContentGroup.isFilterEnabled(contentGroupTypeName.toContentGroupType())

        // With filters enabled, the buttons data carries the predefined quick filters; otherwise
        // it carries an empty list and a false flag.
        val filterAction = if (filterEnabled) {
            filtersRepository.getPredefineQuickFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { filters -> ContentGroupButtonsData(true, null, filters, null) }
        } else {
            Single.just(ContentGroupButtonsData(false, null, emptyList(), null))
        }

        // The wait of `delay` milliseconds comes after the filters are ready. The loader shows
        // Loading from subscription, and the filters then go to `applyFilter` as its callback
        // data.
        val disposable = filterAction
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe { loaderManager.setState(LoaderState.Loading) }
                .subscribe({ buttonsData -> applyFilter(info, buttonsData) }, { error -> handleError(error) })
        disposables.add(disposable)
    }

    // Both defaults repeat the last request, so a call with no arguments asks for the next page of
    // the same filter. Any argument passed replaces the stored value, null included.
    fun applyFilter(newFilter: GroupContentAdapterData? = currentFilter, filterCallback: ContentGroupButtonsData? = this.filterCallback) {
        currentFilter = newFilter
        this.filterCallback = filterCallback

        val id      = newFilter?.contentGroupId?.value ?: ""
        val sorting = newFilter?.sorting
        val quick   = newFilter?.quickFilter

        // The page is captured before the request, so `onPageLoaded` works with the page that was
        // asked for even if `resetState` sets `pageIndex` to 0 meanwhile.
        val page  = pageIndex
        // The sort order is always DESC, whatever sorting is chosen.
        val order = "DESC"
        val type  = contentGroupTypeName.toContentGroupType()

        // Each step runs on the io scheduler in order: map the assets, update the page
        // bookkeeping, build the row, then publish. A failure at any step goes to `handleError`.
        contentGroupRepository.getContentGroupAssets(id, quick, sorting, order, page, type)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { assets -> mapToPreviews(assets) }
            .map { previews -> onPageLoaded(previews, page, quick, sorting, order) }
            .map { previews -> buildRows(previews, filterCallback) }
            .subscribe({ rows -> showRows(rows) }, { error -> handleError(error) })
            .addTo(compositeDisposable)
    }

    // The items of the pages loaded for the current filter, in the order they came.
    @Volatile
    private var loadedPreviews: List<WidgetPreview> = emptyList()

    // A page's assets as the grid's previews, mapped as the grid's rows are.
    private fun mapToPreviews(assets: List<Vod>): List<WidgetPreview> =
        gridDataLoader.mapGroupPreviews(assets, contentGroupId, contentGroupTypeName.toContentGroupType())

    // The page has arrived: the next request asks for the page after it. A first page replaces the
    // items loaded so far and a later one is added to them; a page of a filter or sorting that has
    // been changed since it was asked for is dropped.
    private fun onPageLoaded(
        previews: List<WidgetPreview>,
        page: Int,
        quickFilter: QuickFilter.Predefined?,
        sorting: Sorting?,
        @Suppress("UNUSED_PARAMETER") order: String
    ): List<WidgetPreview> {
        // Loading is cleared even for a page that is then dropped.
        isLoading = false
        // For example, if sorting changes while page 2 of the old sorting is in flight, that page
        // returns the current list unchanged, and `pageIndex` keeps the value `resetState` gave
        // it.
        if (currentFilter?.quickFilter != quickFilter || currentFilter?.sorting != sorting) return loadedPreviews
        pageIndex = page + 1
        isFirstLoad = false
        // For example, page 0 with 20 items gives 20 items and `pageIndex` 1. Page 1 with another
        // 20 then gives 40 items and `pageIndex` 2.
        loadedPreviews = if (page == 0) previews else loadedPreviews + previews
        return loadedPreviews
    }

    // The loaded items as the screen's one row, of the kind of its first item.
    private fun buildRows(
        previews: List<WidgetPreview>,
        @Suppress("UNUSED_PARAMETER") buttons: ContentGroupButtonsData?
    ): List<GridBaseRowPreview<*>> {
        // Only previews that are `Parcelable` go into the row; any other kind is left out.
        val items = ArrayList<Parcelable>(previews.filterIsInstance<Parcelable>())
        // The first item alone picks the row kind. An empty list falls to the else branch and
        // yields a VOD row with no items.
        val row: FilterRowBasePreview = when (previews.firstOrNull()) {
            is ChannelBasePreview -> FilterRowBasePreview.FilterChannelRowPreview(items)
            is PopularCalveVioPreview -> FilterRowBasePreview.FilterVodPopularRowPreview(items)
            is SportEventBasePreview -> FilterRowBasePreview.FilterEventRowPreview(items)
            else -> FilterRowBasePreview.FilterVodRowPreview(items)
        }
        // The row name is the simple class name of the chosen row, or an empty name for a class
        // that has none.
        return listOf(GridBaseRowPreview.FilterRowPreview(listOf(row), row::class.simpleName ?: ""))
    }

    // Publishes the rows; with no item loaded the grid shows its empty state.
    private fun showRows(rows: List<GridBaseRowPreview<*>>) {
        loaderManager.setState(LoaderState.FinishLoading)
        // The state is chosen from `loadedPreviews`, not from `rows`, because `buildRows` always
        // returns one row even when it holds no items.
        val state = if (loadedPreviews.isEmpty()) GridState.State.EMPTY else GridState.State.CONTENT
        mutableGridState.update { old -> old.copy(rows = rows, state = state) }
    }



    // A new sorting starts the list again from its first page, keeping the group and quick filter.
    fun resetAndApply(sorting: Sorting) {
        // The reset comes first so the request below asks for page 0 and replaces the list. With
        // no current filter, null is stored and the request has no sorting or quick filter.
        resetState()
        applyFilter(newFilter = currentFilter?.copy(sorting = sorting))
    }

    // A quick filter chip: an unselected one is applied, the selected one is cleared; the list
    // starts again from its first page.
    fun toggleQuickFilter(quickFilter: QuickFilter, isSelected: Boolean) {
        // For example, a predefined chip that is not selected is applied. A selected chip, or one
        // that is not predefined, gives null, which clears the quick filter.
        val predefined = (quickFilter as? QuickFilter.Predefined).takeIf { !isSelected }
        resetState()
        applyFilter(newFilter = currentFilter?.copy(quickFilter = predefined))
    }

    // Asks the screen to leave (the screen goes back when it receives BACK).
    val navigationFlow = MutableSharedFlow<NavigationCommand>()

    // The grid states shown so far that held rows, oldest first; tryReturnPreviousState goes back
    // to the newest one that still has a filter row.
    val stateHistory = MutableStateFlow<List<GridState>>(emptyList())

    // Every state with rows is appended, so each published page adds one entry. States with no
    // rows, such as the one `resetState` leaves, are not recorded.
    init {
        viewModelScope.launch {
            mutableGridState.collect { state ->
                if (state.rows.isNotEmpty()) {
                    stateHistory.update { it + state }
                }
            }
        }
    }

    //region handle focus

    fun initFocus() {
        // Emitted from the view model's scope; with no collector of `initFocusFlow` at that
        // moment, the signal is lost.
        viewModelScope.launch {
            initFocusChannel.emit(Unit)
        }
    }

    private fun popBackStack() {
        // The BACK command is delivered only to screens collecting `navigationFlow` when it is
        // emitted.
        viewModelScope.launch {
            navigationFlow.emit(NavigationCommand.BACK)
        }
    }

    private fun updateOldFilterWithNewItemsList(newItems: ArrayList<GridBaseRowPreview<*>>) {
        viewModelScope.launch {
            updateFilterChannel.emit(newItems)
        }
    }

    // Restores the latest state that still holds a filter row, otherwise leaves the screen.
    fun tryReturnPreviousState() {
        // For example, with history [A, B, C] where C is the current state and A and B hold filter
        // rows, B is restored and the history becomes [A]. With only C recorded, the screen is
        // asked to go back.
        viewModelScope.launch {
            // lastOrNull takes the newest entry before the current state that contains a filter
            // row. Older filter states are only reached if newer ones hold no filter row.
            val history = stateHistory.value.dropLast(1)
            val stateItemWithFilter = history
                    .lastOrNull { item ->
                        item.rows.any { miniItem -> miniItem is GridBaseRowPreview.FilterRowPreview<*> }
                    }
            if (stateItemWithFilter != null) {
                // The history is cut to the entries before the restored state. The restored state
                // is then published below, so it can be recorded again as the newest entry.
                stateHistory.value = history.take(history.lastIndexOf(stateItemWithFilter))
                mutableGridState.update { old ->
                    old.copy(
                            rows = stateItemWithFilter.rows,
                            state = GridState.State.CONTENT
                    )
                }
                // After a restore no page is counted as loading.
                isLoading = false
            } else {
                popBackStack()
            }
        }
    }

    //endregion
}
