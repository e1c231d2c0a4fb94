/*
 * Drives the sport event details screen on top of GridViewModel. When the view is created or data
 * is reloaded, it starts an IO coroutine that fetches the event by the asset id taken from saved
 * state. The result is published as the event state in mutableSportEventState and as rows in the
 * inherited gridState, and then any delayed play option is replayed. A failed load, other than a
 * cancellation, sets a retry action that loads again after two seconds. UI actions read the
 * current details from detailsState and answer through the inherited mutableEvents flow or through
 * errorEvents, and the grid's info row is rebuilt from the event state after watch-progress or
 * recommend changes.
 */
package com.ixdezo.tv.ui.details.sportEventDetails

import app.analytics2.AnalyticsManager
import app.vast.model.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.x_2
import interactor.GetContentGroupsInteractor
import app.moreinfo.AssetMoreInfoMapper as AssetInfoMapper
import app.asset2.toAssetType
import auth.AuthInMemoryStorage as AuthStorage
import com.lordeLio.network.handle_api.NetworkResult
import com.kyivstar.tv.nonmarket.R
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as OrdersRepository
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SportEventDetails
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerViewWindowState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor as PromoUseCase
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.GridLoaderManager as LoaderManager
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import com.ixdezo.android.domain.model.asset.event.EventEpgProgramInfo
import com.ixdezo.android.domain.model.play.enums.StreamType
import com.ixdezo.tv.domain.securitymode.GetSecurityModeUseCase as SecurityModeManager
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager
import com.ixdezo.tv.ui.details.sportEventDetails.useCase.GetSportEventDetailsInteractor as SportEventDetailsUseCase
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.ixdezo.tv.usecase.GetChannelStreamUseCase as GridContentUseCase
import com.brimetec.data.asset.use_case.recommendation.AssetDetailsRecommendUseCase
import connection.ConnectionManager
import drm.error.CategoryBinder.Companion.toAssetDetailsMetaInfo as assetDetailsMetaInfo
import app.tv.season.SeasonGridBuilder as DetailsCacheHolder
import asset.AssetRepository
import app.access.FreeAccessRepository as FeatureToggleManager
import ui.trailer.TrailerStateHolder as GridAssetTrailerManager
import gridmedia.GridChannelStreamManager
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.HomeLoaderManager
import app.device3.DeviceEnvironment as ImageLoader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.user.UserSessionStore as LocalCache
import app.auth2.AuthRepository as LoginRepository
import app.preview4.PreviewMapper as MarketingManager
import image.listener.PreviewItemMapper as MessageManager
import notifications.NotificationsRepository
import app.playback.factory.PlaybackDataFactory
import profile.ProfileRepository as PlayerSettings
import media.VodPlayerInfo as PlaylistInfo
import media.playlist
import app.row.IntCache
import gridloader.GridDataLoader
import app.state.StateHolder as AssetPurchasedHolder
import livechannel.LiveChannelRepository
import resources.ResourceProvider as ResourcesProvider
import asset.details.reactions.AssetReactionController as RowsSource
import tracing.AppFlowTracerHolder as ScreenTracker
import sport.details.SportEventWrapper as SportEventState
import content.banner.LiveChannelsSource as SubscriptionManager
import timber.log.Timber
import parental.ParentalControlVisibility as ParentalControlManager
import trailerlocation.TrailerLastLocationHolder
import tv.oneplusone.core.model.purchase.ProductType
import playevents.FavoriteAddedEvent
import playevents.FavoriteRemovedEvent
import playevents.RecommendedEvent as RecommendAddedEvent
import playevents.NotRecommendedEvent as RecommendRemovedEvent
import events.ToastEvent
import app.content.flow.ContentAreaFlowFactory as SessionObserver
import app.content.flow.EpgLoader as SessionProvider
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider
import playback.state.PlaybackDataHolder as VodPlayerInfoHolder

/**
 * Most constructor parameters go straight to GridViewModel in its own order, so adding or removing
 * one means changing both lists. The details use case, playback factory, recommend use case, cache
 * holder and the other extra dependencies are kept as fields here.
 */
class SportEventDetailsViewModel(
    private val stateHandle: SavedStateHandle,
    homeLoaderManager: HomeLoaderManager,
    gridAssetTrailerManager: GridAssetTrailerManager,
    gridChannelStreamManager: GridChannelStreamManager,
    gridContentUseCase: GridContentUseCase,
    val rowsSource: RowsSource,
    private val additionalRowsSource: RowsSource,
    assetInfoMapper: AssetInfoMapper,
    private val database: x_2,
    private val playbackDataFactory: PlaybackDataFactory,
    trailerLastLocationHolder: TrailerLastLocationHolder,
    private val detailsCacheHolder: DetailsCacheHolder,
    private val recommendUseCase: AssetDetailsRecommendUseCase,
    vodPlayerInfoHolder: VodPlayerInfoHolder,
    private val sportEventDetailsUseCase: SportEventDetailsUseCase,
    localCache: LocalCache,
    subscriptionManager: SubscriptionManager,
    promoBannerManager: PromoBannerManager,
    resourcesProvider: ResourcesProvider,
    ordersRepository: OrdersRepository,
    promoStateHolder: GridDataLoader,
    homeBackgroundHelper: HomeBackgroundHelper,
    promozoneManager: PromozoneManager,
    loginRepository: LoginRepository,
    featureToggleManager: FeatureToggleManager,
    analyticsManager: AnalyticsManager,
    appConfig: GetContentGroupsInteractor,
    authStorage: AuthStorage,
    messageManager: MessageManager,
    sessionProvider: SessionProvider,
    deviceInfoProvider: AssetRepository,
    loaderManager: LoaderManager,
    connectionManager: ConnectionManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    sessionObserver: SessionObserver,
    menuNavigationController: MenuNavigationController,
    profileManager: IntCache,
    assetPurchasedHolder: AssetPurchasedHolder,
    trailerLastLocationActionManager: TrailerLastLocationActionManager,
    authNavigationHolder: AuthNavigationHolder,
    promoUseCase: PromoUseCase,
    autoPlayTrailerPreferences: AutoPlayTrailerPreferences,
    playerSettings: PlayerSettings,
    screenTracker: ScreenTracker,
    remoteConfig: LiveChannelRepository,
    pinnedMenuListener: PinnedMenuListener,
    imageLoader: ImageLoader,
    securityModeManager: SecurityModeManager,
    marketingManager: MarketingManager,
    notificationsManager: NotificationsRepository,
    timeProvider: ParentalControlManager
) : GridViewModel(
    stateHandle,
    subscriptionManager,
    resourcesProvider,
    ordersRepository,
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    sessionObserver,
    menuNavigationController,
    promoUseCase,
    promoBannerManager,
    promoStateHolder,
    homeBackgroundHelper,
    promozoneManager,
    loginRepository,
    featureToggleManager,
    profileManager,
    analyticsManager,
    appConfig,
    authStorage,
    messageManager,
    sessionProvider,
    deviceInfoProvider,
    gridAssetTrailerManager,
    gridContentUseCase,
    gridChannelStreamManager,
    loaderManager,
    homeLoaderManager,
    assetPurchasedHolder,
    trailerLastLocationHolder,
    trailerLastLocationActionManager,
    authNavigationHolder,
    autoPlayTrailerPreferences,
    playerSettings,
    screenTracker,
    remoteConfig,
    pinnedMenuListener,
    imageLoader,
    securityModeManager,
    marketingManager,
    notificationsManager,
    timeProvider
) {

    // The same trailer manager the base grid gets; its play state and window state are read and
    // set by the trailer controls below.
    private val trailerManager = gridAssetTrailerManager

    // Turns event details into the more-info model published by moreInfoModel.
    private val infoMapper = assetInfoMapper

    // Holds a trailer last location keyed by asset id; this screen's entry is removed in
    // onDestroy.
    private val lastLocationHolder = trailerLastLocationHolder
    // Read in showBlockedErrorOrOpenPaymentDialog to find the signed-in user.
    private val assetDetailsCache: LocalCache = localCache
    // Receives the playback data and playlist that requestPlayback sets before it emits PlayAsset.
    private val playerInfoHolder = vodPlayerInfoHolder

    // Built once from the saved state; its assetId keys the details request, the analytics events,
    // the blocked event and the trailer location cleanup.
    val assetMetaInfo: AssetDetailsMetaInfo = assetDetailsMetaInfo(stateHandle)
    // When non-null, every successful load emits a DelayedPlayAction with it; nothing in this
    // class clears it.
    var delayedPlayOption: PlayOptions? = null

    // The latest load started by onViewCreated or reloadData; cancelJobs cancels it.
    private var loadingJob: Job? = null

    // Resolves to viewModelScope on first access.
    private val screenScope: Lazy<CoroutineScope> = lazy { viewModelScope }

    // An empty map created on first access.
    private val rowsCache: Lazy<MutableMap<String, Any>> = lazy { mutableMapOf() }

    // Starts as EMPTY, is replaced by each successful load, gets copies with changed details after
    // watch-progress and recommend changes, and goes back to EMPTY in resetState.
    val mutableSportEventState = MutableStateFlow(SportEventState.EMPTY)
    /** The countdown shown until the event starts, made when the screen first asks for it. */
    val countdownTimer: Lazy<SportEventCountdown> = lazy { SportEventCountdown() }

    /** The scale the screen asks of the event's player; the trailer view shows it scaled. */
    val playerScaleEvents = playerscale.PlayerScaleEvents()

    // Passes the flag on to playerScaleEvents.
    fun applyScaleToAssetPlayer(scaled: Boolean) {
        playerScaleEvents.applyScale(scaled)
    }

    // moreInfoModel's initial value reads this flow through currentDetails during construction, so
    // both flows must stay declared above moreInfoModel.
    val detailsState = mutableSportEventState.asStateFlow()

    /** The more-info screen's model of the event shown, built from its details by the more-info mapper. */
    val moreInfoModel: StateFlow<AssetMoreInfoModel> = detailsState
        .map { infoMapper.toMoreInfoModel(it.sportEventDetailsWrapper.sportEventDetails) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, infoMapper.toMoreInfoModel(currentDetails()))

    // Created with no replay and no buffer, so an error emitted while nothing collects is dropped,
    // and an emit otherwise suspends until the collectors take it.
    private val mutableErrorEvents: MutableSharedFlow<Throwable> = MutableSharedFlow()
    val errorEvents: SharedFlow<Throwable> = mutableErrorEvents.asSharedFlow()

    // Set to true when requestPlayback starts, and back to false after its Video branch has
    // emitted PlayAsset.
    private val mutablePlaybackLoading = MutableStateFlow(false)
    val playbackLoading = mutablePlaybackLoading.asStateFlow()

    // Tells the base grid logic that this is a details screen.
    override fun isDetailsScreen(): Boolean = true

    // Fresh data for the sport event screen is its event's details, loaded as onViewCreated does.
    override fun reloadData() {
        // Assigning a new job does not cancel one that is still running; only the latest job is
        // kept for cancelJobs.
        loadingJob = viewModelScope.launch(Dispatchers.IO) { requestAssetDetailsWithPinCheck(false) }
    }

    // Starts the first, undelayed load of the event's details.
    override fun onViewCreated(owner: LifecycleOwner) {
        // Copies the asset id from saved state into the inherited trailerInfo before the load
        // starts.
        trailerInfo.C = assetDetailsMetaInfo(stateHandle).assetId
        loadingJob = viewModelScope.launch(Dispatchers.IO) { requestAssetDetailsWithPinCheck(false) }
    }


    // Loads the details and suspends until the load finishes; delayRequest is true only for the
    // retry set in showErrorWithRetry.
    suspend fun requestAssetDetailsWithPinCheck(delayRequest: Boolean) {
        requestAssetDetails(delayRequest)
    }

    // Fetches the event, publishes the event state and then the grid rows, and replays a delayed
    // play request. Any failure is routed to the retry error screen.
    private suspend fun requestAssetDetails(delayRequest: Boolean) {
        try {
            if (delayRequest) {
                // The wait is 2000 ms, so a retry fires two seconds after the user asks for it.
                delay(2000)
            }
            // Suspends on the use case; the result carries both the event wrapper and the grid
            // data.
            val assetDetailsData = sportEventDetailsUseCase.getSportEventDetailsWrapper(assetMetaInfo.assetId)
            mutableSportEventState.update { assetDetailsData.sportEventWrapper }
            // Keeps only the GridBaseRowPreview items from gridData and marks the grid as CONTENT;
            // copy keeps every other field of the current grid state.
            val newGridState = gridState.value.copy(rows = assetDetailsData.gridData.filterIsInstance<GridBaseRowPreview<*>>(), state = GridState.State.CONTENT)
            // Rows are prepared on the new state before it is published, so collectors only ever
            // see prepared rows.
            newGridState.prepareRows()
            // Publishes the rows only after the event state above, so a row built from the event
            // finds the new details.
            gridState.update { newGridState }
            // A play request kept in delayedPlayOption is replayed only after the details state and rows
            // are published, so the play action finds current data.
            delayedPlayOption?.let {
                mutableEvents.emit(PlayActionEvent.DelayedPlayAction(it))
            }
        } catch (e: CancellationException) {
            // Cancellation from cancelJobs or the scope is rethrown so it ends the coroutine
            // instead of showing the error screen.
            throw e
        } catch (e: Throwable) {
            // Any other Throwable thrown by delay, load or the emits above leads to the retry
            // error screen.
            showErrorWithRetry(e)
        }
    }

    // Returns the first AssetInfoRowPreview with its position, or null when there is no such row,
    // for example before the first load. Callers pass the index to updateInfoRow.
    fun findInfoRow(): IndexedValue<*>? {
        return gridState.value.rows.withIndex().firstOrNull { it.value is GridBaseRowPreview.AssetInfoRowPreview<*> }
    }

    // Rebuilds the info row from the current event state. The index must lie within the current
    // rows, for example one taken from findInfoRow, or the assignment throws.
    fun updateInfoRow(index: Int) {
        val rows = gridState.value.rows.toMutableList()
        rows[index] = sportEventDetailsUseCase.createInfoRow(mutableSportEventState.value)
        gridState.update { it.copy(rows = rows) }
    }

    // The retry runs the load with a two-second delay and is not stored in loadingJob.
    private fun showErrorWithRetry(e: Throwable) {
        setRetryAction { viewModelScope.launch(Dispatchers.IO) { requestAssetDetailsWithPinCheck(true) } }
        showError(e)
    }

    // Sends the login navigation event that runIfAuthorized uses for users who are not authorized.
    suspend fun sendLoginEvent() {
        mutableEvents.emit(AccountErrorPlayActionEvent.NavigateToLogin)
    }

    // Empties the entries of the details cache holder's store.
    fun clearCache() {
        detailsCacheHolder.store.entries.clear()
    }

    // Drops the trailer last location saved for this asset when the lifecycle owner is destroyed.
    override fun onDestroy(owner: LifecycleOwner) {
        lastLocationHolder.remove(assetMetaInfo.assetId)
    }

    // Cancels the base class jobs first, then the latest details load.
    override fun cancelJobs() {
        super.cancelJobs()
        loadingJob?.cancel()
    }

    // After the base reset the event state returns to EMPTY, and moreInfoModel remaps from that
    // empty state.
    override fun resetState() {
        super.resetState()
        mutableSportEventState.update { SportEventState.EMPTY }
    }

    // True only when the trailer window state is FULLSCREEN; every other window state returns
    // false.
    fun isTrailerFullscreen(): Boolean {
        return trailerManager.readOnlyWindowState.value.windowState == TrailerViewWindowState.FULLSCREEN
    }

    // Reads the details held by the current event state; before the first load these are the EMPTY
    // state's details.
    fun currentDetails() = detailsState.value.sportEventDetailsWrapper.sportEventDetails

    // Set when the event's trailer starts playing on the screen.
    val trailerPlaybackInfo = TrailerPlaybackInfo()

    // Copies the current play state so only playState changes to PLAY.
    fun playTrailer() {
        trailerManager.setPlayState(trailerManager.readOnlyPlayState.value.copy(playState = TrailerPlayState.PLAY))
    }

    // Copies the current play state so only playState changes to PAUSE.
    fun pauseTrailer() {
        trailerManager.setPlayState(trailerManager.readOnlyPlayState.value.copy(playState = TrailerPlayState.PAUSE))
    }

    // Runs the action at once on the calling thread for an authorized user; otherwise it launches
    // the login event and never runs the action.
    fun runIfAuthorized(action: () -> Unit) {
        if (authInMemoryStorage.isAuth()) {
            action.invoke()
        } else {
            viewModelScope.launch { sendLoginEvent() }
        }
    }

    // Ignores a null additional and any stream type other than Video. The details object is
    // changed in place: isFinished is set even when no info row exists, and the method returns
    // before the state is republished.
    fun updateWatchProgress(additional: VodAdditional?, assetId: String, isFinished: Boolean) {
        if (additional == null) return
        when (additional.streamType) {
            StreamType.Video -> {
                val details = detailsState.value.sportEventDetailsWrapper.sportEventDetails
                details.isFinished = isFinished
                val infoRow = findInfoRow() ?: return
                val position = additional.resumePositionSec
                // A zero position only replaces an empty one, so a saved position is not lost
                if (authInMemoryStorage.isAuth() && (position != 0 || details.lastLocation <= 0)) {
                    // Worked cases for an authorized user: saved 120 and new 0 keeps 120; saved 0
                    // and new 0 sets 0; saved 120 and new 300 sets 300. A user who is not
                    // authorized keeps the saved value whatever the new position is.
                    details.lastLocation = position
                }
                // Stores the changed details in a copied wrapper, then rebuilds the info row from
                // that state.
                mutableSportEventState.update { it.copy(sportEventDetailsWrapper = it.sportEventDetailsWrapper.copy(sportEventDetails = details)) }
                updateInfoRow(infoRow.index)
            }

            else -> {
            }
        }
    }

    // Emits the favorite added or removed event on the inherited events flow from a new coroutine.
    private fun sendFavoriteEvent(isFavorite: Boolean) {
        viewModelScope.launch {
            mutableEvents.emit(
                if (isFavorite) FavoriteAddedEvent else FavoriteRemovedEvent
            )
        }
    }

    /** The coroutine block sendFavoriteEvent runs. */
    fun sendFavoriteEventTask(isFavorite: Boolean): suspend CoroutineScope.() -> Unit = {
        mutableEvents.emit(
            if (isFavorite) FavoriteAddedEvent else FavoriteRemovedEvent
        )
    }

    // Emits RecommendAddedEvent for true and RecommendRemovedEvent for false; toggleRecommend
    // passes the negation of its flag.
    private fun sendRecommendEvent(isRecommended: Boolean) {
        viewModelScope.launch {
            mutableEvents.emit(
                if (isRecommended) RecommendAddedEvent else RecommendRemovedEvent
            )
        }
    }

    // Logs vod_download with the screen's asset id as asset_id.
    fun logAdvertisingDownloadEvent() {
        viewModelScope.launch {
            analyticsManager.logEvent(AnalyticsEvent("vod_download", "asset_id" to assetMetaInfo.assetId))
        }
    }

    // Logs vod_full_description_asset with the screen's asset id as asset_id.
    fun logFullDescriptionClick() {
        viewModelScope.launch {
            analyticsManager.logEvent(AnalyticsEvent("vod_full_description_asset", "asset_id" to assetMetaInfo.assetId))
        }
    }

    // Builds playback data from the current details, hands it to the player info holder and emits
    // PlayAsset. Only Video is handled; any other stream type throws inside the launched coroutine
    // after the loading flag has been set to true.
    fun requestPlayback(streamType: StreamType) {
        viewModelScope.launch {
            mutablePlaybackLoading.value = true
            val sportEventDetails = currentDetails()
            val domainAssetType = sportEventDetails.assetType.toAssetType()
            // Its id and externalId identify the stream in the playback data.
            val eventData = sportEventDetails.lastViewed
            val assetStreams = sportEventDetails.audioLocalization

            when (streamType) {

                StreamType.Video -> {
                    Timber.d("requestPlayback: $assetStreams")
                    // The resume position comes from the details' lastLocation, together with the
                    // closing credits start, the duration and the last audio track, plus an empty
                    // list.
                    val liveAdditional = VodAdditional(
                        null,
                        streamType,
                        0,
                        0,
                        sportEventDetails.lastLocation,
                        sportEventDetails.closingCreditsStart,
                        sportEventDetails.duration,
                        sportEventDetails.lastAudioTrackId,
                        emptyList(),
                        false
                    )
                    val additionalInfo: EventEpgProgramInfo? = sportEventDetails.eventEpgProgramInfo
                    // The arguments are positional and must follow the factory's order; channelId
                    // is null when the event has no EPG program info.
                    val liveStreamPlayInfo = playbackDataFactory.createPlaybackData(
                        eventData.id,
                        additionalInfo?.channelId,
                        eventData.externalId,
                        sportEventDetails.providerName,
                        domainAssetType,
                        sportEventDetails.name,
                        sportEventDetails.shortPlot,
                        StreamAspectRatio.NOT_DEFINED,
                        sportEventDetails.duration,
                        sportEventDetails.closingCreditsStart,
                        liveAdditional,
                        sportEventDetails.isFastForwardEnabled,
                        sportEventDetails.isInWatchList,
                        sportEventDetails.pinProtected,
                        sportEventDetails.parentAssetId,
                        sportEventDetails.parentalRating,
                        sportEventDetails.genres,
                        sportEventDetails.releaseDate,
                        0,
                        sportEventDetails.introEnd,
                        sportEventDetails.isPurchased,
                        sportEventDetails.isDrmRequired
                    )
                    // The state is read again to take the event id for the playlist.
                    val events = mutableSportEventState.value

                    // Playback data and playlist are set before PlayAsset is emitted, so whatever
                    // handles the event finds them in place.
                    playerInfoHolder.setPlaybackData(liveStreamPlayInfo)
                    // The playlist holds only this event's id and empty collections.
                    playerInfoHolder.playlist = PlaylistInfo(
                        events.sportEventDetailsWrapper.sportEventDetails.id,
                        emptyList(),
                        emptyMap(),
                        emptyList()
                    )

                    mutableEvents.emit(PlayActionEvent.PlayAsset)
                }

                else -> {
                    // Reached for every stream type except Video.
                    throw IllegalStateException("${streamType.name} doesn't supported ")
                }
            }
            // Not reached when the else branch throws.
            mutablePlaybackLoading.value = false
        }
    }

    // Sends the event's id and its current notRecommended flag to the use case. On success the new
    // flag is isRecommend, so isRecommend true sends RecommendRemovedEvent and stores
    // notRecommended = true. The copy is made from the details passed in, not from the current
    // state.
    fun toggleRecommend(
        sportEventDetails: SportEventDetails,
        isRecommend: Boolean,
        item: IndexedValue<*>
    ) {
        viewModelScope.launch {
            when (
                val result =
                    recommendUseCase.toggleRecommendAssetById(sportEventDetails.id, sportEventDetails.notRecommended)
            ) {
                is NetworkResult.Success<*> -> {
                    // The event is the negation of isRecommend.
                    sendRecommendEvent(!isRecommend)
                    mutableSportEventState.update {
                        it.copy(sportEventDetailsWrapper = it.sportEventDetailsWrapper.copy(sportEventDetails = sportEventDetails.copy(notRecommended = isRecommend)))
                    }
                    // The info row at item's index is rebuilt from the state just updated.
                    updateInfoRow(item.index)
                }

                is NetworkResult.Error -> viewModelScope.launch { mutableErrorEvents.emit(result.failure) }

                is NetworkResult.Exception -> viewModelScope.launch { mutableErrorEvents.emit(result.e) }
            }
        }
    }

    // Decides between the blocked-account event and the payment dialog from the cached user and
    // the event's products.
    fun showBlockedErrorOrOpenPaymentDialog() {
        viewModelScope.launch {
            val sportEventDetails = currentDetails()
            val user = assetDetailsCache.getUser()

            // A missing user counts as not blocked.
            val isUserBlocked = user?.isUserBlocked ?: false

            val packages = sportEventDetails.paymentPackages
            // Any SVOD package, otherwise the payment label's own product type
            val isSvod = packages.any { paymentPackagesDto ->
                paymentPackagesDto.productType == ProductType.SVOD
            } || (sportEventDetails.paymentLabel.type == ProductType.SVOD)


            // Worked cases: a blocked user with one SVOD package gets AccountBlockedEvent; a
            // blocked user with only TVOD packages and a TVOD label gets the payment dialog; a
            // user who is not blocked always gets the payment dialog.
            val event =
                if (isUserBlocked && isSvod) {
                    AccountErrorPlayActionEvent.AccountBlockedEvent(
                        assetMetaInfo.assetId,
                        null
                    )
                } else {
                    AccountErrorPlayActionEvent.OpenPaymentDialog
                }

            mutableEvents.emit(event)
        }
    }

    // Emits a toast with the blocked-favorites text from resources.
    private suspend fun showAddToFavoritesBlocked() {
        mutableEvents.emit(
            ToastEvent(
                resourcesProvider.getString(R.string.toast_add_vod_to_favorites_blocked)
            )
        )
    }

    // Forwards the failure to errorEvents; it is dropped if nothing collects it.
    suspend fun toggleLikeError(e: Throwable) {
        mutableErrorEvents.emit(e)
    }

    // Forwards the failure to errorEvents, like toggleLikeError.
    suspend fun toggleDislikeError(e: Throwable) {
        mutableErrorEvents.emit(e)
    }

    // Forwards the failure to errorEvents, like toggleLikeError.
    suspend fun toggleWatchlistError(e: Throwable) {
        mutableErrorEvents.emit(e)
    }

}
