/*
 * The view model behind a content grid screen. It reads the area and its config from saved state,
 * loads the area's content groups through Rx and maps them into row previews. The rows are
 * published as a GridState through a StateFlow. Focus changes arrive through onItemSelected, which
 * sets the header state and alpha, a debounced background, the item details, delayed trailer or
 * channel stream playback, program-end refreshes for security mode channels and the pinned menu
 * state. One-off values such as focused banners, promo zone states, promo banner lists and row
 * indexes go out on the shared events flow. Purchases and successful order checks reload the data,
 * and onStop stops playback and the pending work.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import app.analytics2.AnalyticsManager
import analytics2.AnalyticsLogger
import app.vast.model.AnalyticsEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import tracing.AppFlowTracerHolder as AreaTrackerProvider
import asset.AssetRepository
import auth.AuthInMemoryStorage as AuthStorage
import authstate.AuthState
import toggle.DisabledToggle as AutoPlayDisabled
import app.home.background.ImageType as BackdropImage
import app.home.background.HomeBackgroundViewState
import background.EmptyBackground as ClearBackground
import app.home.background.BackgroundType as HideBackdrop
import banner.PromoBannerState
import com.lordeLio.network.handle_api.NetworkResult
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as OrdersRepository
import com.selletix.presentation.tv.core.api.recycler.utils.extentions.toStateFlow
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllContractPreview
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CompilationsAdultRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CompilationsKidsRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupChannelRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupPopularVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromoZonePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeAdapterItem
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeButtonPreviewItem
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.VodPromotionPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridViewModelData
import app.playback.state.PlayStreamState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.PaymentBaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor as GetPromoBannersUseCase
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.GridLoaderManager as LoaderManager
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.OnboardingData
import com.ixdezo.config.firebase.model.securitymode.SecurityModeConfig
import com.ixdezo.tv.domain.securitymode.GetSecurityModeUseCase as SecurityModeRepository
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import app.login2.NavigateToLoginEvent
import com.ixdezo.tv.ui.details.assetDetails.util.AssetDetailsArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.HiddenArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.ixdezo.tv.usecase.GetChannelStreamUseCase as GetChannelPlayableInfoUseCase
import com.brimetec.domain.model.ContentAreaConfig
import ads.thumbnails.CarouselStateBase as CompilationPresenter
import ads.thumbnails.SettingsStateBase as CompilationSquarePresenter
import connection.ConnectionManager
import core.AuthStateListener
import schedulers.applySchedulers as applySingleSchedulers
import schedulers.applySchedulers as applyStreamSchedulers
import app.grid.info.NoOpInfo as AssetDetailsState
import app.grid.info.GridInfo as DetailsState
import app.grid.info.LoadingPlaceholder as EmptyDetailsState
import image.listener.PreviewItemMapper
import app.preview4.PreviewMapper
import app.access.FreeAccessRepository as FeatureToggleManager
import gridloader.GridDataLoader
import ui.trailer.TrailerStateHolder as GridAssetTrailerManager
import gridmedia.GridChannelStreamManager
import groupcache.ContentGroupsCache
import groupcache.ContentGroupsStorage
import header.AssetHeaderState
import header.CollapsedHeaderMode
import header.ContentGroupHeaderState
import header.DefaultHeaderState
import header.EpisodeHeaderState
import header.ExpandedHeaderMode
import header.ExpandedHeaderState
import header.HeaderState
import header.InitialHeaderMode
import trailerlocation.TrailerLastLocationHolder
import headermode.HeaderMode
import loader.LoaderStateHolder
import com.brimetec.domain.navigation.GroupId
import com.ixdezo.android.domain.model.image.Image
import interactor.GetContentGroupsInteractor
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.subscriptions.SubscriptionHelper
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import com.ixdezo.android.domain.model.billing.OrderStatus
import livechannel.LiveChannelRepository
import app.auth2.AuthRepository as LoginRepository
import notifications.NotificationsRepository
import oneplusone.ui.tv.galrevia.recycler.models.ContentGroupEventLiveOrRecordRowPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import paging.ContentGroupsPagingSource
import parental.ParentalControlVisibility as ParentalControlManager
import playback.isPlayable
import app.playback.state.PlayStreamState as StreamState
import playerstate.TrailerLocation
import app.playback.state.PlayTrailerState as TrailerState
import app.presentation.isMyArea
import app.presentation.resolveImage
import previewext.isPinnedMenuArea
import app.presentation.isSecurityModeChannel
import app.presentation.isSecurityModeVod
import profile.ProfileRepository
import orderstatus.OrderStatusListener as PurchaseListener
import app.state.StateHolder as AssetPurchasedHolder
import app.cache.asset.AssetCache as RemoteContentDataSource
import resources.ResourceProvider as ResourcesProvider
import app.row.IntCache as RowIndexHolder
import rowstate.SavedRowState
import security.isSecurityArea
import app.holder.AppHolder
import content.banner.LiveChannelsSource as SubscriptionManager
import tracker.AreaOpenEvent
import trailer.TrailerPreview
import tv.oneplusone.player.core.error.PlayerError
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent
import app.device3.DeviceEnvironment
import app.content.flow.EpgLoader as ChannelProgramRepository
import app.content.flow.ContentAreaFlowFactory as UserDataInteractor
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider
import app.image2.ImageUrlProvider as VodImageSelector

/**
 * Header alpha used while an ordinary item is focused; onItemSelected drops it to 0 for security
 * mode items, and subclasses can change it by overriding defaultHeaderAlpha.
 */
private const val DEFAULT_HEADER_ALPHA = 0.5f

/**
 * Most collaborators are public properties so that subclasses built on the grid can reach them,
 * and the first ten are handed to PaymentBaseViewModel. From onStart until onStop the view model
 * registers itself with subscriptionManager; purchases then arrive through onOrderStatusChanged.
 */
open class GridViewModel(
    savedStateHandle: SavedStateHandle,
    subscriptionManager: SubscriptionManager,
    resourcesProvider: ResourcesProvider,
    ordersRepository: OrdersRepository,
    connectionManager: ConnectionManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: UserDataInteractor,
    menuNavigationController: MenuNavigationController,
    orderPromoSubscriptionInteractor: GetPromoBannersUseCase,
    val promoBannerManager: PromoBannerManager,
    val gridDataLoader: GridDataLoader,
    val homeBackgroundHelper: HomeBackgroundHelper,
    val promozoneManager: PromozoneManager,
    val loginRepository: LoginRepository,
    val featureToggleManager: FeatureToggleManager,
    val selectedRowHolder: RowIndexHolder,
    val analyticsManager: AnalyticsManager,
    val getContentGroupsInteractor: GetContentGroupsInteractor,
    val authStorage: AuthStorage,
    val previewItemMapper: PreviewItemMapper,
    val epgLoader: ChannelProgramRepository,
    val assetRepository: AssetRepository,
    val gridAssetTrailerManager: GridAssetTrailerManager,
    val getChannelPlayableInfoUseCase: GetChannelPlayableInfoUseCase,
    val gridChannelStreamManager: GridChannelStreamManager,
    val loaderManager: LoaderManager,
    val homeLoaderManager: LoaderStateHolder,
    val assetPurchasedHolder: AssetPurchasedHolder,
    val trailerLastLocationHolder: TrailerLastLocationHolder,
    val trailerLastLocationActionManager: TrailerLastLocationActionManager,
    val authNavigationHolder: AuthNavigationHolder,
    val autoPlayTrailerPreferences: AutoPlayTrailerPreferences,
    val profileRepository: ProfileRepository,
    val areaTrackerProvider: AreaTrackerProvider,
    val liveChannelRepository: LiveChannelRepository,
    val pinnedMenuListener: PinnedMenuListener,
    val deviceEnvironment: DeviceEnvironment,
    val securityModeUseCase: SecurityModeRepository,
    val previewInfoMapper: PreviewMapper,
    val notificationsRepository: NotificationsRepository,
    val parentalControlManager: ParentalControlManager
) : PaymentBaseViewModel(
    ordersRepository,
    subscriptionManager,
    resourcesProvider,
    orderPromoSubscriptionInteractor,
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
), PurchaseListener, AuthStateListener {

    // Read once from the saved state keys "contentArea" and "keyBundleContentAreaConfiguration".
    // Either may be null, and then loadData does nothing.
    val gridData = GridViewModelData(
        contentArea = savedStateHandle.get<ContentArea>("contentArea"),
        contentAreaConfig = savedStateHandle.get<ContentAreaConfig>("keyBundleContentAreaConfiguration")
    )

    // Starts INITIAL with no rows. loadGrid sets CONTENT, showEmptyGrid sets EMPTY and resetState
    // goes back to INITIAL.
    val mutableGridState = MutableStateFlow(GridState(emptyList(), GridState.State.INITIAL))

    val gridState = mutableGridState.toStateFlow(viewModelScope)

    // Has no replay, so a value emitted while nothing collects is dropped. Collectors receive
    // banner previews, promo zone states, promo banner lists and Int row indexes on the same flow
    // and must tell them apart by type. Emits are launched in coroutines so callers never wait for
    // the collectors.
    val mutableEvents = MutableSharedFlow<Any>()
    open val events = mutableEvents.asSharedFlow()

    // Content of the title panel. It is EmptyDetailsState until updateItemInfo or updateTitle sets
    // it, and resetState clears it again.
    internal val mutableDetailsState = MutableStateFlow<DetailsState>(EmptyDetailsState)
    private val detailsState = mutableDetailsState.asStateFlow()

    val mutablePromoBannerState = MutableStateFlow(PromoBannerState.HIDDEN)
    val promoBannerState = mutablePromoBannerState.asStateFlow()

    // onItemSelected sets this from the focused row; resetState puts it back to
    // DefaultHeaderState.
    val mutableHeaderState = MutableStateFlow<HeaderState>(DefaultHeaderState)
    val headerState = mutableHeaderState.asStateFlow()

    // defaultHeaderAlpha is open and is called here, during construction, so a subclass override
    // runs before that subclass's own properties are initialised and must not read them.
    val mutableHeaderAlpha = MutableStateFlow(defaultHeaderAlpha())
    val headerAlpha = mutableHeaderAlpha.asStateFlow()

    // Starts with an empty row. onItemSelected copies securityModeRow into it while the lifecycle
    // is at least STARTED, and getSecurityModeChannels reads this row first when it has items.
    val mutableSecurityModeRow = MutableStateFlow(GridBaseRowPreview.SecurityModeRow<WidgetPreview>())
    val securityModeRowState = mutableSecurityModeRow.asStateFlow()

    val mutableContentStatuses = MutableStateFlow(emptyMap<String, Any>())
    val contentStatuses = mutableContentStatuses.asStateFlow()
    var contentGroups: List<ContentGroup> = emptyList()
    // Set by loadGrid to the last loaded groups and their previews, before they are mapped to
    // rows.
    var contentMap: Map<ContentGroup, List<WidgetPreview>> = emptyMap()

    // Carries rows with a flag. The init collector copies each rows value into cachedRows and
    // ignores the flag.
    val mutableRowsUpdate =
        MutableStateFlow(Pair<List<GridBaseRowPreview<*>>, Boolean>(emptyList(), false))
    // Stores the preview as focusedItem. onItemSelected calls it for promo zone items and ordinary
    // items only, so focusing a security mode channel, a security mode VOD or a security mode
    // button leaves focusedItem at the previous item.
    val focusHandler: Lazy<(WidgetPreview) -> Unit> = lazy {
        { preview: WidgetPreview -> focusedItem = preview }
    }
    // Emits the focused banner on events in its own coroutine, so onItemSelected does not suspend
    // on the collectors.
    val bannerFocusHandler: Lazy<(WidgetPreview) -> Unit> = lazy {
        { preview: WidgetPreview -> viewModelScope.launch { mutableEvents.emit(preview) } }
    }

    // C holds the asset id of the last trailer, E its image url
    val trailerInfo = e4_2(3, false).apply {
        // Empty until requestAssetDetails succeeds, so hasTrailerAsset answers false before the
        // first trailer's details load.
        C = ""
        // AssetHeaderState is built from this value in onItemSelected.
        E = ""
    }
    // Picks the header state when focus comes back to the trailer's asset in row 0. Initial and
    // Collapsed both give DefaultHeaderState, and Expanded gives ExpandedHeaderState.
    var headerMode: HeaderMode = InitialHeaderMode

    // The security mode config is cached in the config module after the first read
    var securityModeConfig: SecurityModeConfig? = run {
        // With no remote config the whole value is null, and isSecurityModeEnabled then answers
        // false for every area.
        val configModule = (featureToggleManager.remoteConfig ?: return@run null).remoteConfigsHolder
        var config = configModule.securityModeConfig
        if (config == null) {
            config = configModule.remoteConfig.getSecurityModeConfig()
            configModule.securityModeConfig = config
        }
        config
    }
    val reloadDelay = 9000L

    var savedRow: SavedRowState? = null
    var channelJob: Job? = null
    var trailerJob: Job? = null
    // Null only until the first stream start. stopStream and cancelJobs cancel it without clearing
    // it, so onItemSelected uses the 2000 ms delay only for the first security mode item and 1000
    // ms afterwards.
    var streamJob: Job? = null
    // Null means no refresh is scheduled. scheduleNextProgramUpdate only schedules when it is
    // null, and cancelProgramUpdate clears it.
    var programUpdateJob: Job? = null
    var focusedItem: WidgetPreview? = null
    // The view holder position of the previous selection, recorded only in security mode or pinned
    // menu areas and starting at 0.
    var lastViewHolderPosition: Int = 0
    var rowIndexJob: Job? = null
    var channelInfoDisposable: Disposable? = null
    var assetDetailsDisposable: Disposable? = null
    // Null only before the first selection, which is why the first background change in
    // onItemSelected skips the 500 ms wait.
    var backgroundJob: Job? = null
    var cachedRows: List<GridBaseRowPreview<*>>? = null
    var vodPromotion: VodPromotionPreview? = null
    var vodPromotionIndex: Int = 0
    var promoZoneJob: Job? = null
    // Fallback for getSecurityModeChannels when the flow's row has no items; onItemSelected also
    // pushes it into mutableSecurityModeRow.
    var securityModeRow: GridBaseRowPreview.SecurityModeRow<WidgetPreview>? = null
    var streamStateJob: Job? = null
    // True between onStop and the next onStart.
    var isStopped = false

    // What the arrow above a details grid shows: hidden until a details screen's view model sets
    // it through mutableArrowState.
    val mutableArrowState = MutableStateFlow<AssetDetailsArrowState>(HiddenArrowState)
    val arrowState = mutableArrowState.asStateFlow()

    // Told of each later change of the auth state (the state current at subscription is
    // skipped); a screen's view model sets itself here to load its content again.
    var authStateListener: AuthStateListener? = null

    // The screens emit true when a dialog or an order asks for fresh data; the content is then
    // requested again through reloadData.
    val updateDataTrigger = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    // Kept so that onCleared can end the auth subscription.
    private var authStateDisposable: Disposable? = null

    init {
        // An error goes to handleError and ends the subscription, so no later auth change reaches
        // authStateListener after a failure.
        authStateDisposable = authStorage.observeAuth()
            .skip(1)
            .subscribe(
                { event -> authStateListener?.onAuthStateChanged(event.authState) },
                { throwable -> handleError(throwable) }
            )
        // Collects for the whole life of the view model; false values are ignored.
        viewModelScope.launch {
            updateDataTrigger.collect { needUpdate -> if (needUpdate) reloadData() }
        }
    }

    // Requests the screen's content again: for the grid the area's rows; the details screens
    // override it to request their asset.
    open fun reloadData() {
        loadData()
    }

    init {
        // Every emission of purchasedAssets calls loadData on the IO dispatcher. Because loadData
        // returns early for a non-"my" area that already has rows, a purchase reloads only an
        // empty grid or the "my" area.
        viewModelScope.launch(Dispatchers.IO) {
            assetPurchasedHolder.purchasedAssets.collect { loadData() }
        }
        viewModelScope.launch {
            // Keeps cachedRows equal to the rows last pushed on mutableRowsUpdate.
            mutableRowsUpdate.collect { (rows, _) -> cachedRows = rows }
        }
    }

    // Asks for the channel's playable info, passing whether the channel is VIRTUAL and the
    // preview's program. A success passes its data to onSuccess and an exception passes its error
    // to onError. Any other NetworkResult kind calls neither callback.
    suspend fun fetchChannelPlayableInfo(
        preview: ChannelBasePreview.ChannelPreview,
        onSuccess: (Any?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val result = getChannelPlayableInfoUseCase.invoke(
            preview.id,
            preview.channelType == ChannelType.VIRTUAL,
            preview.program
        )
        if (result is NetworkResult.Success<*>) {
            onSuccess(result.data)
        } else if (result is NetworkResult.Exception<*>) {
            onError(result.e)
        }
    }

    // Prefers VOD previews and falls back to channel previews, dropping every other kind. For
    // example, [channel, vod] gives [vod], and [channel, button] gives [channel].
    suspend fun getSecurityModeRows(contentAreaId: String): List<WidgetPreview> {
        val rows = securityModeUseCase(contentAreaId)
        val vods = rows.filterIsInstance<CalveVioPreview>()
        if (vods.isNotEmpty()) {
            return vods
        }
        return rows.filterIsInstance<ChannelBasePreview.ChannelPreview>()
    }

    // A null orderId closes nothing; otherwise the close runs on the IO dispatcher.
    fun closePromoBanner(orderId: String?, typeName: String) {
        orderId?.let {
            viewModelScope.launch(Dispatchers.IO) {
                promoBannerManager.closeBanner(it, typeName)
            }
        }
    }

    // Appends the "all" item only to rows that are long enough
    fun addAllPreview(
        items: List<WidgetPreview>,
        allPreview: ContentGroupAllContractPreview
    ): ArrayList<WidgetPreview> {
        val result = ArrayList(items)
        // A copy is always returned, so the caller's list is untouched. For example, 9 items stay
        // 9, while 10 items become 11 with the "all" item last.
        if (result.size >= 10) {
            result.add(allPreview)
        }
        return result
    }

    // True for a non-null preview that is either a security mode channel or a security mode VOD.
    fun isSecurityModeItem(preview: WidgetPreview?): Boolean {
        return preview != null && (isSecurityModeChannel(preview) || isSecurityModeVod(preview))
    }

    // Pushed on the IO dispatcher, so the menu stack changes after this call returns.
    fun addHorizontalMenuItemToMenuStack(menuItem: MenuItemPreview) {
        viewModelScope.launch(Dispatchers.IO) {
            menuNavigationController.addItemToStack(OpenMenuItemEvent.OpenHorizontalMenuItem(menuItem))
        }
    }

    // Wraps the area in a content area menu preview and pushes it on the IO dispatcher.
    fun addPeltaVioToMenuStack(area: ContentArea) {
        viewModelScope.launch(Dispatchers.IO) {
            menuNavigationController.addItemToStack(OpenMenuItemEvent.OpenContentAreaMenuItem(MenuItemPreview.MenuPreview.ContentAreaMenuPreview(area, true, "", true, "")))
        }
    }

    // Sets an empty background and then the hide type; the two calls are made in this order.
    fun clearBackground() {
        val clearBackground = ClearBackground()
        homeBackgroundHelper.setHomeBackgroundType(clearBackground)
        homeBackgroundHelper.setHomeBackgroundType(HideBackdrop())
    }

    // Loads only once for a non-"my" area: when rows are already shown, only the "my" area
    // reloads. A missing area or config, or a SYNTHETIC area, never loads. Otherwise the content
    // group paging cache is cleared first and loadGrid runs with no delay.
    fun loadData() {
        if (mutableGridState.value.rows.isNotEmpty()) {
            val area = gridData.contentArea
            if (area != null && !area.isMyArea) return
        }
        val area = gridData.contentArea
        val config = gridData.contentAreaConfig
        if (area == null || config == null || area.type == ContentArea.Type.SYNTHETIC) return
        viewModelScope.launch {
            clearContentGroupsCache()
            loadGrid(area, config, 0L)
        }
    }


    // Open so subclasses can show their own empty state; onOrderStatusChanged and loadGrid's error
    // path both go through it.
    open fun showEmptyGrid() {
        mutableGridState.update {
            GridState(emptyList(), GridState.State.EMPTY)
        }
    }

    // Builds one ContentGroupRowPreview for each non-empty group, in the map's iteration order.
    // The kind of row is chosen from the group type or from the class of the group's first item,
    // so every item of a group is expected to be of that first item's kind. Open so details
    // screens can build their own rows.
    open fun mapContentToRows(
        contentMap: Map<ContentGroup, List<WidgetPreview>>,
        shouldAddEmptyRowPreview: Boolean
    ): List<GridBaseRowPreview<*>> {
        val items = mutableListOf<GridBaseRowPreview<*>>()
        // With the flag set and no groups, only the "my" area gets an empty row with its backdrop
        // image. Every other area gets an empty list, so loadGrid then shows CONTENT with no rows.
        if (shouldAddEmptyRowPreview && contentMap.isEmpty()) {
            val area = gridData.contentArea
            val emptyRowPreview = if (area != null && area.isMyArea) {
                GridBaseRowPreview.EmptyGridRowPreview.MyVideoEmptyRowPreview(
                    "MY_VIDEO_EMPTY_ROW",
                    resourcesProvider.getString(R.string.empty_my_video_backdrop_image_url)
                )
            } else null

            emptyRowPreview?.let { items.add(it) }

            return items.toList()
        }

        contentMap.forEach { entry ->
            val contentGroup = entry.key
            val entities = entry.value

            // Empty groups are skipped, and so are groups whose first item matches none of the
            // branches below.
            if (entities.isEmpty()) return@forEach

            val contentGroupItem = when {
                contentGroup.type == ContentGroup.Type.COMPILATIONS -> {
                    // The row title is the group name only when displayName is set, and empty
                    // otherwise.
                    val contentGroupName =
                        if (contentGroup.displayName) contentGroup.name else ""

                    val compilations = entities as List<CompilationGridPreview>
                    compilations.forEach { _ -> !userTypeProvider.isKidsUser }
                    // Adult and kids users get different compilation row types, and viewType below
                    // depends on which one was built.
                    if (!userTypeProvider.isKidsUser) {
                        listOf(
                            CompilationsAdultRowPreview(
                                contentGroupName,
                                ArrayList<CompilationGridPreview>().apply { addAll(compilations) },
                                contentGroup.uuid
                            )
                        )
                    } else {
                        listOf(
                            CompilationsKidsRowPreview(
                                contentGroupName,
                                ArrayList<CompilationGridPreview>().apply { addAll(compilations) },
                                contentGroup.uuid
                            )
                        )
                    }
                }

                // VOD rows. The poster for an onboarding tile is the first non-null value among
                // the first asset's large, promoLarge16to9, promoMedium16to9 and large2To3 images,
                // then the first row's "16_9_M" image url. After that, onboarding groups get a url
                // built from image files, and all other groups get an empty string.
                entities[0] is CalveVioPreview -> {
                    val imagePool = contentGroup.assets.firstOrNull()?.imagePool
                    val firstRow = entities.firstOrNull()
                    val onboardingImage = imagePool?.large
                        ?: imagePool?.promoLarge16to9
                        ?: imagePool?.promoMedium16to9
                        ?: imagePool?.large2To3
                        ?: (firstRow as? CalveVioPreview)?.images
                            ?.find { it.type == "16_9_M" }?.url
                        ?: if (contentGroup.onboarding) {
                            // Builds the url from the first image file matching the preferred types
                            firstRow?.let { row ->
                                val images = (row as? CalveVioPreview)?.images ?: emptyList()
                                val priorityTypes = listOf(
                                    "IMAGE_16_9_M",
                                    "IMAGE_16_9_L",
                                    "IMAGE_16_9_XL",
                                    "IMAGE_2_3_L",
                                    "IMAGE_2_3_XL"
                                )
                                // The preferred types are tried in order, and for each type every
                                // image is checked before the next type is tried. For example, an
                                // image with url "base" and imgFiles ["IMAGE_16_9_L.jpg"] gives
                                // "base/IMAGE_16_9_L.jpg" unless some image has a file starting
                                // with "IMAGE_16_9_M".
                                priorityTypes.firstNotNullOfOrNull { wantedType ->
                                    images.firstNotNullOfOrNull { imgEntity ->
                                        val matchingType = imgEntity.imgFiles?.firstOrNull {
                                            // A case-sensitive prefix match, so a file name only
                                            // has to start with the wanted type.
                                            it?.startsWith(wantedType, ignoreCase = false) == true
                                        }
                                        // If reading the url throws, it counts as empty and that
                                        // image is skipped.
                                        val baseUrl = runCatching {
                                            imgEntity.url
                                        }.getOrElse { "" }
                                        // An image counts only when it has both a matching file
                                        // and a non-blank url.
                                        if (matchingType != null && !baseUrl.isNullOrBlank()) {
                                            "$baseUrl/$matchingType"
                                        } else null
                                    }
                                }
                            }.orEmpty()
                        } else {
                            ""
                        }
                    val onboardingData = OnboardingData(
                        contentGroupId = contentGroup.uuid,
                        onboarding = contentGroup.onboarding,
                        posterTitle = contentGroup.posterTitle,
                        posterDescription = contentGroup.posterDescription,
                        groupDescription = contentGroup.groupDescription,
                        posterUrl = onboardingImage,
                        linkBackgroundPage = contentGroup.linkBackgroundPage
                    )
                    // Only groups with at least 10 VODs get an extra tile. Onboarding groups get
                    // their onboarding tile at index 0, titled with the group description or an
                    // empty string, while other groups get the generic "all" tile at the end.
                    val vods = ArrayList(entities)
                    if (vods.size >= 10) {
                        if (onboardingData.onboarding) {
                            vods.add(
                                0,
                                ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview(
                                    GroupId(contentGroup.uuid),
                                    contentGroup.name,
                                    onboardingData,
                                    ContentGroupAllItemPreviewInfo(
                                        onboardingData.groupDescription ?: "",
                                        ""
                                    ),
                                    "ContentGroupVodAllOnboardingItem"
                                )
                            )
                        } else {
                            vods.add(
                                ContentGroupAllBasePreview.ContentGroupVodAllPreview(
                                    GroupId(contentGroup.uuid),
                                    contentGroup.name,
                                    contentGroup.type,
                                    ContentGroupAllItemPreviewInfo(
                                        resourcesProvider.getString(R.string.grid_item_cg_all_title),
                                        resourcesProvider.getString(R.string.grid_item_cg_all_description)
                                    ),
                                    "ContentGroupVodAllItem"
                                )
                            )
                        }
                    }
                    listOf(
                        ContentGroupVodRowPreview(
                            contentGroup.name,
                            vods,
                            contentGroup.uuid
                        )
                    )
                }

                // Channel rows get the "all" tile through addAllPreview, so only from 10 channels
                // on.
                entities[0] is ChannelBasePreview -> {
                    listOf(
                        ContentGroupChannelRowPreview(
                            contentGroup.name,
                            addAllPreview(
                                entities,
                                ContentGroupAllBasePreview.ContentGroupChannelAllPreview(
                                    GroupId(contentGroup.uuid),
                                    contentGroup.name,
                                    contentGroup.type,
                                    ContentGroupAllItemPreviewInfo(
                                        resourcesProvider.getString(R.string.grid_item_cg_all_title),
                                        resourcesProvider.getString(R.string.grid_item_cg_all_description)
                                    ),
                                    "ContentGroupChannelAllItem"
                                )
                            ),
                            contentGroup.uuid
                        )
                    )
                }

                // Live or recorded events and redirect previews share one row type, with the "all"
                // tile from 10 items on; a null provider is passed as an empty string.
                entities[0] is SportEventBasePreview.EventLiveOrRecordPreview || entities[0] is SportEventBasePreview.RedirectToPreview -> {
                    listOf(
                        ContentGroupEventLiveOrRecordRowPreview(
                            contentGroup.uuid,
                            contentGroup.name,
                            addAllPreview(
                                entities,
                                SportEventBasePreview.EvenAllPreview(
                                    contentGroup.uuid,
                                    contentGroup.type.name,
                                    contentGroup.provider ?: "",
                                    contentGroup.uuid,
                                    contentGroup.name,
                                    ContentGroupAllItemPreviewInfo(
                                        resourcesProvider.getString(R.string.grid_item_cg_all_title),
                                        resourcesProvider.getString(R.string.grid_item_cg_all_description)
                                    )
                                )
                            ) as List<app.content2.ContentItem>
                        )
                    )
                }

                // Popular VOD rows, with the same 10-item rule for the "all" tile.
                entities[0] is PopularCalveVioPreview -> {
                    listOf(
                        ContentGroupPopularVodRowPreview(
                            contentGroup.name,
                            addAllPreview(
                                entities,
                                ContentGroupAllBasePreview.ContentGroupVodPopularAllPreview(
                                    GroupId(contentGroup.uuid),
                                    contentGroup.name,
                                    contentGroup.type,
                                    ContentGroupAllItemPreviewInfo(
                                        resourcesProvider.getString(R.string.grid_item_cg_all_title),
                                        resourcesProvider.getString(R.string.grid_item_cg_all_description)
                                    ),
                                    "ContentGroupVodPopularAllItem"
                                )
                            ) as List<PopularCalveVioPreview>,
                            contentGroup.uuid
                        )
                    )
                }

                else -> {
                    return@forEach
                }
            }
            // The view type key is a class simple name. Adult compilations always use the square
            // presenter. Kids compilations use the square presenter for SQUARE images and the
            // other presenter for VERTICAL and HORIZONTAL images. Every other row uses the simple
            // name of its own row preview class.
            val viewType = when {
                contentGroup.type == ContentGroup.Type.COMPILATIONS -> {
                    if (contentGroupItem[0] is CompilationsAdultRowPreview) {
                        CompilationSquarePresenter::class.simpleName ?: ""
                    } else {
                        when (contentGroup.imageAspectRatio) {
                            ContentGroup.ImageAspectRatio.VERTICAL ->
                                CompilationPresenter::class.simpleName ?: ""

                            ContentGroup.ImageAspectRatio.SQUARE ->
                                CompilationSquarePresenter::class.simpleName ?: ""

                            ContentGroup.ImageAspectRatio.HORIZONTAL ->
                                CompilationPresenter::class.simpleName ?: ""
                        }
                    }
                }

                else -> contentGroupItem[0]::class.simpleName ?: ""
            }


            // Every group is wrapped with its uuid as the row id and the flag set to true.
            GridBaseRowPreview.ContentGroupRowPreview(
                contentGroupItem,
                viewType,
                contentGroup.uuid,
                true
            ).let(items::add)
        }
        return items.toList()
    }


    // Re-emits the id only when it is the trailer played last; any other id is ignored.
    fun saveTrailerLastLocation(id: String) {
        if (id == trailerLastLocationHolder.lastPlayedTrailerAssetId) {
            trailerLastLocationActionManager.emitTrailerId(id)
        }
    }

    /** An order whose payment needs a check: once its payment has succeeded the screen's data reloads. */
    fun checkOrder(orderId: String) {
        // With no interactor no order is checked.
        val interactor = orderPromoSubscriptionInteractor ?: return
        viewModelScope.launch {
            // A failed request or a failed await goes to handleError. A status other than SUCCESS
            // changes nothing, and SUCCESS asks for a reload through updateDataTrigger without
            // suspending, thanks to its one-slot buffer.
            runCatching { interactor.requestOrderStatus(orderId).await() }
                .onSuccess { order -> if (order.status == OrderStatus.SUCCESS) updateDataTrigger.tryEmit(true) }
                .onFailure { handleError(it) }
        }
    }

    // Returns the stored position only for the asset played last, or for the asset whose details
    // requestAssetDetails loaded last, and only when a time is stored for that id. For example,
    // with lastPlayedTrailerTimeMap = {"a": 42000} and lastPlayedTrailerAssetId "a", asset "a"
    // gives 42000 while asset "b" gives 0.
    fun getTrailerLastPosition(preview: AssetInfoItemPreview): Long {
        return with(trailerLastLocationHolder) {
            val shouldUpdateLastPlayedTrailerMap =
                lastPlayedTrailerAssetId == preview.id || preview.id == trailerInfo.C as String
            if (shouldUpdateLastPlayedTrailerMap && lastPlayedTrailerTimeMap.containsKey(preview.id)) {
                lastPlayedTrailerTimeMap[preview.id] ?: 0L
            } else {
                0L
            }
        }

    }

    open fun defaultHeaderAlpha(): Float = DEFAULT_HEADER_ALPHA

    // Open so that subclasses can track their row focus in another holder; isHeaderShown and
    // onItemSelected read the current row through it.
    open fun rowIndexHolder(): RowIndexHolder = selectedRowHolder

    /** Whether focus is on the header, which is row 0 of the screen (see onItemSelected). */
    fun isHeaderShown(): Boolean = (rowIndexHolder().currentKey as Number).toInt() == 0

    // The first promotion banners row together with its index in the grid state, or null when
    // there is none.
    fun findPromotionBannersRow(): IndexedValue<GridBaseRowPreview<*>>? {
        return mutableGridState.value.rows.withIndex().firstOrNull {
            it.value is GridBaseRowPreview.PromotionBannersRowPreview
        }
    }

    // Reads the flow's row when it has items and falls back to securityModeRow otherwise. Channels
    // come from the listAssets of that row's first item, and only when that item is a
    // SecurityModeAdapterItem; any other shape gives an empty list.
    fun getSecurityModeChannels(): List<ChannelBasePreview.ChannelPreview> {

        val displaySecurityModeRow = mutableSecurityModeRow.value.let { row ->
            if (row.items().isEmpty()) null else row
        }

        return (displaySecurityModeRow ?: securityModeRow)
            ?.items()
            ?.getOrNull(0)
            ?.let { it as? SecurityModeAdapterItem }
            ?.listAssets
            ?.filterIsInstance<ChannelBasePreview.ChannelPreview>()
            ?: emptyList()
    }


    // When the details load, trailerInfo.C is set to the asset id before the trailer starts, so
    // getTrailerLastPosition matches this asset from then on. On an error the trailer state is set
    // to STOP for this asset.
    fun requestAssetDetails(assetId: String, position: Long) {
        w3_2.d(assetDetailsDisposable)
        assetDetailsDisposable = assetRepository
            .getAssetDetails(assetId)
            .applySingleSchedulers()
            .subscribeBy(
                onError = {
                    gridAssetTrailerManager.setPlayState(
                        TrailerState(assetId, TrailerPlayState.STOP, isForcePlay = hasTrailerAsset())
                    )
                },
                onSuccess = { details ->
                    trailerInfo.C = assetId
                    gridAssetTrailerManager.playTrailer(details, position)
                }
            )
    }

    // Does nothing while a refresh is already scheduled. compareTime is the current time plus
    // AppHolder.timestamp. Among the shown channels whose program ends after compareTime, the
    // earliest end is picked, and every channel ending at that same instant is refreshed. For
    // example, ends of 100, 200 and 200 with compareTime 150 select the two channels ending at
    // 200.
    fun scheduleNextProgramUpdate() {
        if (programUpdateJob == null) {
            val displayChannels = getSecurityModeChannels()
            val shouldPlay = if (displayChannels.isEmpty()) {
                emptyList<ChannelBasePreview.ChannelPreview>()
            } else {
                val restrictionOffsetInMillis = AppHolder.timestamp
                val currentTimeMillis = System.currentTimeMillis()
                val compareTime = currentTimeMillis + restrictionOffsetInMillis

                val filteredChannels = displayChannels.filter {
                    it.program.finish > compareTime
                }

                filteredChannels.minOfOrNull {
                    it.program.finish
                }?.let { minFinish ->
                    displayChannels.filter {
                        it.program.finish == minFinish
                    }
                } ?: emptyList<ChannelBasePreview.ChannelPreview>()
            }
            if (shouldPlay.isEmpty()) {
                return
            }
            scheduleNextProgramUpdateForItems(shouldPlay)
        }
    }


    // False until a trailer's details have loaded through requestAssetDetails.
    fun hasTrailerAsset(): Boolean {
        return (trailerInfo.C as String).isNotEmpty()
    }

    fun isSecurityModeArea(): Boolean {
        val area = gridData.contentArea
        // False when the grid has no area.
        return area != null && isSecurityArea(area)
    }

    // Clearing the disposables cancels any grid load still in flight. The grid is emptied before
    // loadData runs, so loadData's early return for areas that already have rows does not apply
    // and the area always reloads.
    final override fun onOrderStatusChanged(isPurchased: Boolean) {
        if (isPurchased) {
            disposables.clear()
            viewModelScope.launch {
                showEmptyGrid()
                loadData()
            }
        }
    }

    // Needs all three: a loaded config, that config enabled, and a security mode area.
    fun isSecurityModeEnabled(): Boolean {
        val config = securityModeConfig

        if (config != null && config.isEnabled && isSecurityModeArea()) {
            return true
        } else {
            return false
        }
    }

    // True when focusedItem is a playable security mode channel, a playable security mode VOD, or
    // a security mode button; every other item, including null, gives false.
    fun isStreamItemFocused(): Boolean {
        val item = focusedItem
            ?.takeIf { isPlayable(it) }
        if (item == null || !isSecurityModeChannel(item)) {
            val otherItem = focusedItem
                ?.takeIf { isPlayable(it) }
            if ((otherItem == null || !isSecurityModeVod(otherItem)) &&
                focusedItem !is SecurityModeButtonPreviewItem
            ) {
                return false
            }
        }
        return true
    }

    // The area is requested again only for COMPILATION areas whose config asks for it, and a
    // missing config counts as asking. Whether security mode is disabled is read once here, at
    // call time, and passed to the group load.
    fun loadGrid(area: ContentArea, config: ContentAreaConfig, delay: Long) {
        // Opening a security area is reported to the area tracer, when one is set, before anything
        // loads.
        if (isSecurityArea(area)) areaTrackerProvider.tracer.value?.onEvent(AreaOpenEvent(area.areaId))
        val shouldRequestArea = gridData.contentAreaConfig?.needRequestContentAreaInfo ?: true
        val isSecurityModeDisabled = !isSecurityModeEnabled()
        // Compilation areas are requested again, falling back to the given area on error
        val contentArea = if (area.type == ContentArea.Type.COMPILATION && shouldRequestArea) {
            gridDataLoader.assetRepository.contentApi
                .requestContentArea(area.areaId, null)
        } else {
            Single.just(area)
        }
        contentArea
            .onErrorReturn { area }
            .flatMap { loadedArea ->
                gridDataLoader.loadContentGroups(
                    loadedArea,
                    config,
                    getContentGroupsInteractor,
                    isSecurityModeDisabled
                )
            }
            // The load runs on an io thread: a timer that fires at once may still be cancelled, with an
            // interrupt, by the thread that scheduled it, which must not reach the load's requests.
            .subscribeOn(Schedulers.io())
            .delaySubscription(delay, TimeUnit.MILLISECONDS)
            .doOnSuccess { result -> contentMap = result }
            .applySingleSchedulers()
            .subscribe(
                { result ->
                    mutableGridState.value =
                        GridState(mapContentToRows(result, true), GridState.State.CONTENT)
                },
                { showEmptyGrid() }
            )
            .addTo(disposables)
    }

    // Sent on the IO dispatcher; a grid with no area logs an empty uuid.
    fun logBannerSubscriptionOrderEvent(orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            (analyticsManager as AnalyticsLogger).logBannerConnectPackage(orderId, gridData.contentArea?.uuid.orEmpty())
        }
    }

    // Only auth state values 0 and 1 proceed. For those, the session-expired error is shown and
    // the orders are refreshed on an io thread. The app then navigates to login whether the
    // refresh succeeds or fails.
    override fun onAuthStateChanged(authState: AuthState) {
        val code = authState.value
        if (code != 0 && code != 1) {
            return
        }
        showError(PlayerError.SessionExpired())
        val disposable = productRepository
            .refreshOrders()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { authNavigationHolder.navigateToDestination(NavigateToLoginEvent) },
                { authNavigationHolder.navigateToDestination(NavigateToLoginEvent) }
            )
        disposables.add(disposable)
    }

    // Logs the expand event with the group id as its only parameter.
    fun logExpandContentGroup(id: String) {
        analyticsManager.logEvent(
            AnalyticsEvent("Expand_Content_Group", Pair("content_group_id", id))
        )
    }

    // Open so that subclasses can decide on their own whether trailers play by themselves.
    open fun isTrailerAutoPlayDisabled() = autoPlayTrailerPreferences.currentValue == AutoPlayDisabled

    // Cancels any earlier collector first, so only one forwards promo zone states to events.
    // onStop and cancelJobs cancel it.
    fun observePromoZoneState() {
        promoZoneJob?.cancel()
        promoZoneJob = viewModelScope.launch {
            promozoneManager.promozoneStateLiveData.collect { state -> mutableEvents.emit(state) }
        }
    }

    // Each call starts another collector that forwards banner lists to events until the view model
    // is cleared.
    fun subscribeToPromoBanners(owner: LifecycleOwner) {
        viewModelScope.launch {
            promoBannerManager.promoBanners.collect { banners -> mutableEvents.emit(banners) }
        }
    }

    // Runs on every focus change. Its steps run in this order: header, background, details,
    // playback, header alpha, security mode row and pinned menu. Open so details screens can
    // handle focus their own way.
    open fun onItemSelected(preview: WidgetPreview, lifecycle: Lifecycle, viewHolderPosition: Int) {
        // While the home loader shows loading, focus changes are ignored entirely.
        if (homeLoaderManager.state.value == LoaderState.Loading) {
            return
        }
        val previousItem = focusedItem
        // Moving from an asset info item to another kind of item stops the asset's trailer through
        // onItemUnselected first.
        if (previousItem is AssetInfoItemPreview && preview !is AssetInfoItemPreview) {
            onItemUnselected(previousItem)
        }
        // Row 0 is the header, so row index n maps to rows[n - 1] of the grid state.
        val rowIndex = (rowIndexHolder().currentKey as Number).toInt()
        val lastEntry = trailerInfo
        if (rowIndex == 0) {
            // In the header, the header state changes only when focus is on the asset whose
            // trailer details loaded last; it is then restored by headerMode.
            if (preview is AssetInfoItemPreview && preview.id == lastEntry.C as String) {
                when (headerMode) {
                    CollapsedHeaderMode -> mutableHeaderState.update { DefaultHeaderState }
                    ExpandedHeaderMode -> mutableHeaderState.update { ExpandedHeaderState }
                    InitialHeaderMode -> mutableHeaderState.update { DefaultHeaderState }
                }
            }
        } else {
            // An index out of range or an empty row gives null, and then the header state is left
            // as it is.
            val rowPreviewItem = runCatching {
                mutableGridState.value.rows[rowIndex - 1].items()[0]
            }.getOrNull()
            when (rowPreviewItem) {
                is EpisodeRowPreview -> mutableHeaderState.update {
                    EpisodeHeaderState
                }

                is AssetInfoItemPreview, is SeasonRowPreview -> mutableHeaderState.update {
                    AssetHeaderState(lastEntry.E as String)
                }

                is ContentGroupContractPreview -> mutableHeaderState.update {
                    ContentGroupHeaderState
                }
            }
        }
        // Debounced background: the first selection updates it at once. Every later one cancels
        // the pending update and waits 500 ms, so while focus moves quickly only the item that
        // stays focused changes the background.
        val previousBackgroundJob = backgroundJob
        val shouldSkipDelay = previousBackgroundJob == null
        previousBackgroundJob?.cancel()
        backgroundJob = viewModelScope.launch {
            if (!shouldSkipDelay) {
                delay(500L)
            }
            updateBackground(preview)
        }
        // Promo zone items become focused and fill the details panel. Security mode buttons and
        // VODs change neither. A security mode channel schedules its program refresh instead of
        // becoming focused. Any other item becomes focused, after pending refreshes are cancelled
        // when security mode is on.
        val isBannerVod = preview is PromoZonePreview
        val shouldReloadContent = focusHandler
        if (isBannerVod) {
            shouldReloadContent.value.invoke(preview)
            updateItemInfo(preview)
        } else if (preview !is SecurityModeButtonPreviewItem && !isSecurityModeVod(preview)) {
            if (isSecurityModeChannel(preview)) {
                scheduleNextProgramUpdate()
            } else {
                if (isSecurityModeEnabled()) {
                    cancelProgramUpdate()
                }
                shouldReloadContent.value.invoke(preview)
            }
        }
        // Security mode channels and buttons never start a trailer. A TrailerPreview needs
        // autoplay enabled in the content area page config, and an asset info item that is not a
        // TrailerPreview needs it enabled in the asset page config. Channels and non-asset items
        // are blocked only when they are adult VODs in an adult area or in no area.
        val shouldSaveRowIndex = isSecurityModeChannel(preview) || preview is SecurityModeButtonPreviewItem
        val shouldStartTrailer = if (shouldSaveRowIndex) {
            false
        } else if (preview is TrailerPreview &&
            featureToggleManager.remoteConfig?.getLiteModeConfig()
                ?.contentAreaPageConfig?.autoPlayTrailerConfig?.enabled != true
        ) {
            false
        } else if (preview !is TrailerPreview && preview is AssetInfoItemPreview &&
            featureToggleManager.remoteConfig?.getLiteModeConfig()
                ?.assetPageConfig?.autoPlayTrailerConfig?.enabled != true
        ) {
            false
        } else if (preview is ChannelBasePreview.ChannelPreview || preview !is AssetInfoItemPreview) {
            val area = gridData.contentArea
            !((area == null || area.isAdult()) && (preview is CalveVioPreview && preview.isAdult))
        } else {
            true
        }
        if (shouldStartTrailer) {
            isSecurityModeVod(preview)
            // Security mode VODs start at once. An asset info item with a saved trailer position
            // waits 1000 ms, and everything else waits 2000 ms.
            val delay = when {
                isSecurityModeVod(preview) -> 0L
                (preview is AssetInfoItemPreview) && (getTrailerLastPosition(preview) > 0L) -> 1000L
                else -> 2000L
            }
            startTrailerJobWithDelay(preview, delay, null)
        }
        // Security mode channels and VODs also start a stream, which cancels the trailer job just
        // started.
        if (isSecurityModeItem(preview)) {
            val delay = if (streamJob == null) 2000L else 1000L
            startStreamJobWithDelay(preview, delay) {}
        }
        if (preview is TvAreaBannerPreview) {
            bannerFocusHandler.value.invoke(preview)
        }
        // Security mode channels, VODs and buttons hide the header completely; every other item
        // gets the default alpha.
        val headerAlphaValue = if (!isSecurityModeChannel(preview) &&
            preview !is SecurityModeButtonPreviewItem &&
            !isSecurityModeVod(preview)
        ) {
            defaultHeaderAlpha()
        } else {
            0.0f
        }
        mutableHeaderAlpha.update { headerAlphaValue }

        // The pending security mode row is published only while the screen is at least STARTED.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            securityModeRow?.let { newValue -> mutableSecurityModeRow.update { newValue } }
        }

        // The pinned menu is managed only in security mode areas, or in pinned menu areas, and
        // security mode buttons never change it. A security mode item with more than 6 channels
        // shows the menu at positions 0 and 1 only. An online TV channel hides it on the last row
        // when no further page exists and the previous position was not 0, and otherwise shows it
        // only at position 0. Any other item shows it.
        if (isSecurityModeEnabled() && isSecurityModeArea() ||
            gridData.contentArea?.let { isPinnedMenuArea(it) } == true
        ) {
            val shouldShowSecurityModeMenu = isSecurityModeItem(preview)
            if (shouldShowSecurityModeMenu && getSecurityModeChannels().size > 6) {
                if (viewHolderPosition in 0..1) {
                    pinnedMenuListener.setPinnedMenuState(PinnedMenuState.ShowPinnedMenu)
                } else {
                    pinnedMenuListener.setPinnedMenuState(PinnedMenuState.HidePinnedMenu)
                }
            } else if (preview !is SecurityModeButtonPreviewItem) {
                if ((preview is ChannelBasePreview) && (preview.viewType == ChannelPreviewViewType.ONLINE_TV)) {
                    val hasNextPage =
                        (getContentGroupsInteractor.pagingSource as ContentGroupsPagingSource).pager.hasNextPage()
                    val isLastRow = (rowIndexHolder().currentKey as Number).toInt() - 1 ==
                        mutableGridState.value.rows.lastIndex
                    if (!hasNextPage && isLastRow && lastViewHolderPosition != 0) {
                        pinnedMenuListener.setPinnedMenuState(PinnedMenuState.HidePinnedMenu)
                    } else if (viewHolderPosition == 0) {
                        pinnedMenuListener.setPinnedMenuState(PinnedMenuState.ShowPinnedMenu)
                    } else {
                        pinnedMenuListener.setPinnedMenuState(PinnedMenuState.HidePinnedMenu)
                    }
                } else {
                    pinnedMenuListener.setPinnedMenuState(PinnedMenuState.ShowPinnedMenu)
                }
            }
            // Recorded only in these areas, for the last-row check of the next selection.
            lastViewHolderPosition = viewHolderPosition
        }
        // The logo handling for the preview runs in its own coroutine and does not hold up the
        // rest of the selection.
        viewModelScope.launch {
            handleKyivstarTvLogo(preview)
        }
    }

    // Undoes what selecting the preview started. A promo zone is deactivated and stopped, and the
    // trailer is stopped with an empty asset id. A security mode channel's stream is stopped, and
    // for any other item the program refresh is cancelled.
    fun onItemUnselected(preview: WidgetPreview) {
        when (preview) {
            is PromoZonePreview -> {
                promozoneManager.isActive = false
                promozoneManager.stopPromozone()
            }

            is AssetInfoItemPreview ->
                trailerLastLocationActionManager.emitTrailerId((focusedItem as AssetInfoItemPreview).id)
        }
        if (preview is TrailerPreview && preview is WidgetPreviewWithId || preview is AssetInfoItemPreview) {
            trailerJob?.cancel()
            w3_2.d(assetDetailsDisposable)
            gridAssetTrailerManager.setPlayState(
                TrailerState("", TrailerPlayState.STOP, isForcePlay = hasTrailerAsset())
            )
        }
        if (isSecurityModeChannel(preview)) {
            stopStream()
        }
        if (!isSecurityModeChannel(preview)) {
            cancelProgramUpdate()
        }
    }

    fun openMenuItem(menuItemView: MenuItemPreview) {
        // Areas flagged notInMenu open as content area items, and the others as horizontal menu
        // items.
        val event: OpenMenuItemEvent =
            if (menuItemView.contentArea.notInMenu) {
                OpenMenuItemEvent.OpenContentAreaMenuItem(
                    menuItemView
                )
            } else {
                OpenMenuItemEvent.OpenHorizontalMenuItem(
                    menuItemView
                )
            }
        menuNavigationController.openMenuItem(event)
    }

    // Fire and forget: the request runs in the view model scope and nothing waits for it. The
    // scheduled program refresh calls it for each channel.
    fun requestLiveChannel(id: String) {
        val assetId = AssetId(id)
        viewModelScope.launch {
            liveChannelRepository.requestChannel(assetId)
        }
    }

    // Empties the paging storage, puts the pager back at its first page, resets the loaded count
    // and empties the groups cache storage. The casts throw when the interactor holds other
    // implementations. Open so subclasses can keep or clear their own caches.
    open fun clearContentGroupsCache() {
        val pagingSource = getContentGroupsInteractor.pagingSource as ContentGroupsPagingSource
        (pagingSource.storage.store.items as ArrayList<*>).clear()
        val pager = pagingSource.pager
        pager.currentPage = pager.firstPage
        pagingSource.loadedCount = 0
        ((getContentGroupsInteractor.cache as ContentGroupsCache).storage as ContentGroupsStorage).items.clear()
    }

    // Also the point where purchase notifications start, through subscriptionManager.
    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isStopped = false
        subscriptionManager.addListener(this)
    }

    // The same start as onStart(owner), for callers that restart loading with no lifecycle owner.
    fun onStart() {
        isStopped = false
        subscriptionManager.addListener(this)
    }

    // Cancels the base class auth subscription, unregisters from purchases and stops the promo
    // zone, trailer, row index work, stream and program refresh. The background and channel jobs
    // are left running here; cancelJobs also cancels those.
    final override fun onStop(owner: LifecycleOwner) {
        authSubscription?.let {
            SubscriptionHelper.cancel(it)
            disposables.delete(it)
        }
        isStopped = true
        subscriptionManager.removeListener(this)
        promoZoneJob?.cancel()
        trailerJob?.cancel()
        rowIndexJob?.cancel()
        w3_2.d(assetDetailsDisposable)
        gridAssetTrailerManager.setPlayState(
            TrailerState("", TrailerPlayState.STOP, isForcePlay = hasTrailerAsset())
        )
        stopStream()
        cancelProgramUpdate()
    }

    // Uses the first channel's program end as the refresh time, and does nothing when there are no
    // channels or that end has already passed. The refresh fires 2000 ms after the end. For
    // example, an end 60000 ms after compareTime gives a 62000 ms delay, after which every given
    // channel is requested again.
    fun scheduleNextProgramUpdateForItems(selectedGroups: List<ChannelBasePreview.ChannelPreview>) {
        cancelProgramUpdate()
        val restrictionOffsetInMillis = AppHolder.timestamp
        val currentTimeMillis = System.currentTimeMillis()
        val compareTime = currentTimeMillis + restrictionOffsetInMillis

        val nearestFinish = selectedGroups.firstOrNull()?.program?.finish ?: return

        if (nearestFinish <= compareTime) return

        programUpdateJob = viewModelScope.launch {
            delay(nearestFinish - compareTime + 2000)
            selectedGroups.forEach { requestLiveChannel(it.id) }
        }
    }

    // Sets the background view state to full opacity before showing the row's backdrop image.
    fun showEmptyRowBackground(item: GridBaseRowPreview.EmptyGridRowPreview) {
        with(homeBackgroundHelper) {
            setViewState(HomeBackgroundViewState(1.0f))
            setHomeBackgroundType(
                BackdropImage(item.backgroundImage)
            )
        }
    }

    // Only VODs, channels, popular VODs and live or recorded events change the background; any
    // other preview leaves it as it is. Channel and popular VOD images are filtered to Image
    // before the selector picks one.
    fun updateBackground(preview: WidgetPreview) {
        when (preview) {
            is CalveVioPreview -> {
                homeBackgroundHelper.setHomeBackgroundType(
                    preview.images.resolveImage(
                        VodImageSelector.getInstance()
                    )
                )
            }

            is ChannelBasePreview.ChannelPreview -> {
                homeBackgroundHelper.setHomeBackgroundType(
                    preview.backgroundImages.filterIsInstance<Image>().resolveImage(
                        VodImageSelector.getInstance()
                    )
                )
            }

            is PopularCalveVioPreview -> {
                homeBackgroundHelper.setHomeBackgroundType(
                    preview.images.filterIsInstance<Image>().resolveImage(
                        VodImageSelector.getInstance()
                    )
                )
            }

            is SportEventBasePreview.EventLiveOrRecordPreview -> {
                // A missing event background becomes an empty image string.
                homeBackgroundHelper.setHomeBackgroundType(
                    BackdropImage(preview.backgroundImage.orEmpty())
                )
            }
        }
    }

    // With autoplay off, only security mode VODs still play. Without an explicit location, asset
    // info items count as the asset details location and everything else as the grid. Clearing
    // lastPlayedTrailerAssetId means that, after the delay, the saved position is found only
    // through the last loaded asset id; onItemSelected chose the delay before this reset. Only
    // previews with an id request details.
    fun startTrailerJobWithDelay(
        preview: WidgetPreview,
        delayX: Long,
        trailerLocation: TrailerLocation?
    ) {
        if (isTrailerAutoPlayDisabled() && !isSecurityModeVod(preview))
            return

        val type = trailerLocation
            ?: if (preview is AssetInfoItemPreview) TrailerLocation.ASSET_DETAILS else TrailerLocation.GRID
        trailerLastLocationHolder.lastPlayedTrailerAssetId = ""
        gridAssetTrailerManager.setLocation(type)
        streamJob?.cancel()
        trailerJob?.cancel()
        trailerJob = viewModelScope.launch {
            delay(delayX)
            val position = if (preview is AssetInfoItemPreview) getTrailerLastPosition(preview) else 0L
            if (preview is WidgetPreviewWithId) {
                requestAssetDetails(preview.id, position)
            }
        }
    }

    // Cancels the trailer and any earlier stream, waits, runs playerSource, and then plays
    // channels only; other previews just run playerSource. A failed playable info lookup sets the
    // stream state to STOP.
    fun startStreamJobWithDelay(
        preview: WidgetPreview,
        delayX: Long,
        playerSource: () -> Unit
    ) {
        trailerJob?.cancel()
        streamJob?.cancel()
        streamJob = viewModelScope.launch {
            delay(delayX)
            playerSource()
            if (preview is ChannelBasePreview.ChannelPreview) {
                fetchChannelPlayableInfo(
                    preview,
                    { playableInfo -> gridChannelStreamManager.play(playableInfo as PlayableInfo) },
                    {
                        gridChannelStreamManager.updateState(
                            StreamState(null, PlayStreamState.PlayState.STOP)
                        )
                    }
                )
            }
        }
    }

    // Clearing the field lets scheduleNextProgramUpdate schedule again.
    fun cancelProgramUpdate() {
        programUpdateJob?.cancel()
        programUpdateJob = null
    }

    // Always sets the stream state to STOP, even when no stream was started.
    fun stopStream() {
        streamJob?.cancel()
        gridChannelStreamManager.updateState(
            StreamState(null, PlayStreamState.PlayState.STOP)
        )
        streamStateJob?.cancel()
        streamStateJob = null
    }

    // For a channel, the details update waits until the program description is ready. A failure
    // there is only printed and leaves the details as they were. Asset info items show
    // AssetDetailsState, and every other preview is mapped at once.
    fun updateItemInfo(preview: WidgetPreview) {
        if (preview is ChannelBasePreview.ChannelPreview) {
            w3_2.d(channelInfoDisposable)
            channelInfoDisposable = epgLoader
                .prepareDescription(preview).toSingleDefault(preview.program)
                .applyStreamSchedulers()
                .subscribeBy(
                    onError = { throwable -> throwable.printStackTrace() },
                    onSuccess = { program ->
                        mutableDetailsState.update { previewItemMapper.toItem(preview) }
                    }
                )
            return
        }
        if (preview is AssetInfoItemPreview) {
            mutableDetailsState.update { AssetDetailsState }
        } else {
            mutableDetailsState.update { previewItemMapper.toItem(preview) }
        }
    }

    // Drops the held previews and the listener and ends the auth and channel info subscriptions
    // before the base class clears the rest.
    override fun onCleared() {
        cachedRows = emptyList()
        savedRow = null
        focusedItem = null
        authStateListener = null
        authStateDisposable?.dispose()
        channelInfoDisposable?.dispose()
        super.onCleared()
    }

    // The old row index goes out on events from the IO dispatcher.
    fun validateChangeRowIndex(oldRowIndex: Int) {
        val job = rowIndexJob
        // A new emit is skipped while the previous one is still pending.
        if (job != null && job.isActive) {
            return
        }
        rowIndexJob = viewModelScope.launch(Dispatchers.IO) {
            mutableEvents.emit(oldRowIndex)
        }
    }

    // Shows the given info in the title panel above the grid, as the crew screen does with the
    // crew member's name and films.
    fun updateTitle(info: DetailsState) {
        mutableDetailsState.value = info
    }

    // The details screens built on the grid answer true.
    open fun isDetailsScreen(): Boolean = false

    // Called once the screen's view exists, to load its content: for the grid the area's rows.
    // The details screens override it to request their asset instead.
    open fun onViewCreated(owner: LifecycleOwner) {
        loadData()
    }

    // Cancels every pending job of the grid: trailer, stream, program refresh, row index, promo
    // zone, background and channel work.
    open fun cancelJobs() {
        trailerJob?.cancel()
        streamJob?.cancel()
        cancelProgramUpdate()
        rowIndexJob?.cancel()
        promoZoneJob?.cancel()
        backgroundJob?.cancel()
        channelJob?.cancel()
        streamStateJob?.cancel()
        streamStateJob = null
    }

    // Puts the grid back to its initial state before new content is loaded: no rows, the
    // default header and no details.
    open fun resetState() {
        mutableGridState.value = GridState(emptyList(), GridState.State.INITIAL)
        mutableHeaderState.value = DefaultHeaderState
        mutableDetailsState.value = EmptyDetailsState
        cachedRows = null
        savedRow = null
        focusedItem = null
    }

    // Drops what the grid keeps for its screen when the screen goes away: the pending jobs and
    // the state.
    open fun release() {
        // Jobs are cancelled first, so no pending background, trailer or stream job resumes after
        // the reset and writes into the fresh state.
        cancelJobs()
        resetState()
    }

}
