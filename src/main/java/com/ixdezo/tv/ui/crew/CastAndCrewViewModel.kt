/*
 * Loads the filmography rows of one cast or crew member and publishes them as grid state for the
 * grid fragment. The member comes from the navigation data stored in the SavedStateHandle under
 * "crew_navigation_data", and nearly all constructor dependencies pass straight to GridViewModel.
 * loadCrew reports a blank id through failures; otherwise it runs inside runWhenConnected, sets
 * the loader to Loading and builds a deferred request that fetches the member's related assets and
 * maps them into rows. updateRows subscribes on an io scheduler after the given delay and sets the
 * grid state to CONTENT or EMPTY, or passes errors to handleError. An auth state change triggers
 * the same load again.
 */
package com.ixdezo.tv.ui.crew

import tracing.AppFlowTracerHolder as ContentLoader
import app.access.FreeAccessRepository as FeatureToggleManager
import interactor.GetContentGroupsInteractor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.state.StateHolder
import app.connection.ConnectionMonitor
import app.device3.DeviceEnvironment as MenuStateOwner
import com.lordeLio.dto.assets.CrewResponse
import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
import com.selletix.presentation.tv.core.xml.transferred.ui.crew.CastAndCrewNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.GridLoaderManager
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.tv.domain.securitymode.GetSecurityModeUseCase
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.crew.models.CastAndCrewFailure
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.ixdezo.tv.usecase.GetChannelStreamUseCase as GridUseCase
import com.brimetec.data.asset.AssetSourceRepository
import trailerlocation.TrailerLastLocationHolder as ProgramUiModel
import loader.LoaderStateHolder
import profile.ProfileRepository as RowStore
import auth.AuthInMemoryStorage as AuthStorage
import authstate.AuthState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import app.asset2.AssetPreviewMapper
import app.row.IntCache
import notifications.NotificationsRepository
import image.listener.PreviewItemMapper as EventChannelInfoMapper
import gridloader.GridDataLoader
import livechannel.LiveChannelRepository
import analytics2.AnalyticsLogger
import gridmedia.GridChannelStreamManager as TrailerControllerHolder
import ui.trailer.TrailerStateHolder
import parental.ParentalControlVisibility as ParentalControlManager
import resources.ResourceProvider
import asset.AssetRepository as AuthRepositoryHolder
import app.content.flow.ContentAreaFlowFactory
import app.content.flow.EpgLoader
import app.preview4.PreviewMapper as BannerState
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.auth2.AuthRepository
import content.banner.LiveChannelsSource as SubscriptionManager

/**
 * Only assetRemoteRepository and dataSource are kept as properties of this class; each other
 * dependency is handed to GridViewModel.
 */
internal class CastAndCrewViewModel(
    savedStateHandle: SavedStateHandle,
    subscriptionManager: SubscriptionManager,
    promoBannerManager: PromoBannerManager,
    resourcesProvider: ResourceProvider,
    ordersRepository: SubscriptionOrderRepository,
    fragmentInjection: GridDataLoader,
    homeBackgroundHelper: HomeBackgroundHelper,
    promozoneManager: PromozoneManager,
    loginRepository: AuthRepository,
    featureToggleManager: FeatureToggleManager,
    analyticsManager: AnalyticsLogger,
    pinnedMenuHolder: GetContentGroupsInteractor,
    authStorage: AuthStorage,
    eventChannelInfoMapper: EventChannelInfoMapper,
    epgLoader: EpgLoader,
    authRepository: AuthRepositoryHolder,
    gridAssetTrailerManager: TrailerStateHolder,
    gridUseCase: GridUseCase,
    gridChannelStreamManager: TrailerControllerHolder,
    loaderManager: GridLoaderManager,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    channelStreamUseCase: IntCache,
    private val assetRemoteRepository: AssetSourceRepository,
    homeLoaderManager: LoaderStateHolder,
    private val dataSource: AssetPreviewMapper,
    assetPurchasedHolder: StateHolder,
    trailerLastLocationHolder: ProgramUiModel,
    trailerLastLocationActionManager: TrailerLastLocationActionManager,
    authNavigationHolder: AuthNavigationHolder,
    orderPromoSubscriptionInteractor: OrderPromoSubscriptionInteractor,
    autoPlayTrailerPreferences: AutoPlayTrailerPreferences,
    menuRowBuilder: RowStore,
    contentLoader: ContentLoader,
    sessionHolder: LiveChannelRepository,
    pinnedMenuListener: PinnedMenuListener,
    menuStateOwner: MenuStateOwner,
    securityModeUseCase: GetSecurityModeUseCase,
    xmBanners: BannerState,
    analyticsHolder: NotificationsRepository,
    toggleHolder: ParentalControlManager,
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
    fragmentInjection,
    homeBackgroundHelper,
    promozoneManager,
    loginRepository,
    featureToggleManager,
    channelStreamUseCase,
    analyticsManager,
    pinnedMenuHolder,
    authStorage,
    eventChannelInfoMapper,
    epgLoader,
    authRepository,
    gridAssetTrailerManager,
    gridUseCase,
    gridChannelStreamManager,
    loaderManager,
    homeLoaderManager,
    assetPurchasedHolder,
    trailerLastLocationHolder,
    trailerLastLocationActionManager,
    authNavigationHolder,
    autoPlayTrailerPreferences,
    menuRowBuilder,
    contentLoader,
    sessionHolder,
    pinnedMenuListener,
    menuStateOwner,
    securityModeUseCase,
    xmBanners,
    analyticsHolder,
    toggleHolder,
) {
    // Built with no replay and no buffer: emit drops the value when nothing collects and otherwise
    // suspends until every collector has received it.
    private val failureFlow = MutableSharedFlow<CastAndCrewFailure>()
    val failures = failureFlow.asSharedFlow()
    // A missing navigation entry or a null crewId becomes an empty string, which loadCrew's blank
    // check turns into a CastAndCrewEmptyId failure.
    val crewId: String = savedStateHandle.get<CastAndCrewNavigationData>("crew_navigation_data")?.crewId
        .orEmpty()
    val crewName = savedStateHandle.get<CastAndCrewNavigationData>("crew_navigation_data")?.crewName
        .orEmpty()
    // Without a crew object in the navigation data, a CrewResponse built from the crew id alone
    // stands in; the fragment reads its getImageUrl for the header.
    val crewResponse = savedStateHandle.get<CastAndCrewNavigationData>("crew_navigation_data")?.crew
        ?: CrewResponse(savedStateHandle.get<CastAndCrewNavigationData>("crew_navigation_data")?.crewId.orEmpty())

    init {
        // Reload the crew whenever the auth state changes
        authStateListener = this
    }

    // Reloads with no delay.
    override fun onAuthStateChanged(authState: AuthState) {
        loadCrew(0L)
    }

    fun loadCrew(delay: Long) {
        // Whitespace-only ids count as blank too: an id of "  " emits the failure and makes no
        // request.
        if (crewId.trim().isBlank()) {
            // emit suspends, so it runs in a coroutine on the main dispatcher.
            viewModelScope.launch(Dispatchers.Main) {
                failureFlow.emit(CastAndCrewFailure.CastAndCrewEmptyId())
            }
            return
        }

        // Everything after the blank check runs as the block passed to the base's
        // runWhenConnected.
        runWhenConnected {
            super.onStart()
            // Loading is set here, and updateRows sets FinishLoading on both success and error.
            loaderManager.setState(LoaderState.Loading)
            // Nothing is fetched at this point: the deferred Single calls getCrewRelatedAssets
            // only when updateRows subscribes, so the fetch happens on the io scheduler after the
            // delay.
            val assetGroups = result {
                assetRemoteRepository.getCrewRelatedAssets(crewId)
            }
                .map {
                    // Each response is turned into grid rows together with the member's id and
                    // name.
                    dataSource.createCastAndCrewItems(
                        crewId = crewId,
                        crewName = crewName,
                        crewAssetData = it,
                    )
                }
            // true means an empty result becomes the EMPTY state and not empty CONTENT.
            updateRows(assetGroups to true, delay = delay)
        }
    }

    // The loader of the home background, which the header's image load shows.
    val loaderState: LoaderStateHolder get() = homeLoaderManager

    // The request the block builds, made when the rows are loaded.
    private fun <T : Any> result(block: () -> Single<T>): Single<T> = Single.defer(block)

    // Loads the rows after delay ms and shows them; with showEmptyState, no rows give the empty
    // state. The loader ends either way, and a failed load goes to handleError.
    private fun updateRows(rows: Pair<Single<List<GridBaseRowPreview<*>>>, Boolean>, delay: Long) {
        // request is the row load; showEmptyState decides how an empty result is shown.
        val (request, showEmptyState) = rows
        // The request runs on an io thread, out of reach of the interrupt that may cancel a timer firing at once.
        request.subscribeOn(Schedulers.io())
            .delaySubscription(delay, TimeUnit.MILLISECONDS)
            .subscribe(
                { loaded ->
                    loaderManager.setState(LoaderState.FinishLoading)
                    // An empty list with showEmptyState true gives EMPTY, and the same list with
                    // false gives CONTENT with no rows; any non-empty list gives CONTENT.
                    val state = if (loaded.isEmpty() && showEmptyState) GridState.State.EMPTY else GridState.State.CONTENT
                    // Replaces the whole grid state; the fragment's restoreFocus reads its state
                    // field.
                    mutableGridState.update { GridState(loaded, state) }
                },
                { throwable ->
                    loaderManager.setState(LoaderState.FinishLoading)
                    // Errors go to the base's handleError after the loader is finished.
                    handleError(throwable)
                }
            )
            .addTo(disposables)
    }

    // The filmography asset opened last, and the id and title it was opened with; set before the
    // details screen opens, so they stand when the screen comes back.
    var selectedAssetId: String? = null
        // Only selectAsset writes this, so outside code can only read it.
        private set
    var searchedAsset: Pair<String, String>? = null
        // Only searchAssets writes this, so outside code can only read it.
        private set

    // Keeps the id and title of the filmography asset that is about to open.
    fun searchAssets(assetId: String, title: String) {
        searchedAsset = assetId to title
    }

    // Keeps the id of the filmography asset that is about to open.
    fun selectAsset(assetId: String) {
        selectedAssetId = assetId
    }

    // The header's click: the member's filmography is asked for again (the header holds focus
    // when the filmography came back empty).
    fun openCastAndCrew() {
        // Same as the load at creation: no delay, and a blank id reports a failure again.
        loadCrew(0L)
    }
}
