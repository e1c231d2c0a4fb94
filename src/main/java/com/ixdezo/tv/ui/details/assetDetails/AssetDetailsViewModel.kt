/*
 * Drives an asset details screen on top of the shared grid view model. The asset's details live in
 * detailsState, the season and episode rows in seasonState, and events go out through a shared
 * flow. Creating the model starts the asset database observer. Creating the view starts a details
 * request on the IO dispatcher and the promo zone. Picking a season tile starts a debounced
 * episode load, served from seriesMap or fetched through seasonGridBuilder. Watchlist changes and
 * playback updates change the SelsaLix in place and then rebuild the asset info row through
 * replaceGridItem. release and resetState put the flows back to their defaults.
 */
package com.ixdezo.tv.ui.details.assetDetails

import app.content.flow.EpgLoader as AccountManager
import app.content.flow.ContentAreaFlowFactory as AccountStateHolder
import app.analytics2.AnalyticsManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.x_2
import tracing.AppFlowTracerHolder as AppConfigProvider
import drm.error.CategoryBinder.Companion.toAssetDetailsMetaInfo as assetDetailsMetaInfo
import asset.details.reactions.AssetInfoRowBuilder
import asset.details.reactions.AssetReactionController as AssetListUseCase
import selsalix.VodWrapper as AssetDetailsState
import auth.AuthInMemoryStorage as AuthStorage
import builders.AssetMapperBuilder as BookmarksRepository
import contentarea.ContentAreaRepository as CatalogRepository
import profile.ProfileRepository as ChannelsRepository
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.TvEpisode
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as OrdersRepository
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import app.playback.state.TrailerViewState
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerViewWindowState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor as PromoUseCase
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetEpisodesPositionsUseCase as PlaybackUseCase
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.GridLoaderManager as LoaderManager
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.model.play.enums.StreamType
import com.ixdezo.tv.domain.securitymode.GetSecurityModeUseCase as SecurityModeManager
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.details.assetDetails.util.TrailerLastLocationActionManager
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.ixdezo.tv.usecase.GetChannelStreamUseCase as CheckContentAccessUseCase
import com.brimetec.data.asset.use_case.recommendation.AssetDetailsRecommendUseCase
import connection.ConnectionManager
import gridloader.GridDataLoader
import app.row.IntCache as RowIndexHolder
import image.listener.PreviewItemMapper as DeviceInfoProvider
import app.tv.season.SeasonGridBuilder
import livechannel.LiveChannelRepository
import app.access.FreeAccessRepository as FeatureToggleManager
import ui.trailer.TrailerStateHolder as GridAssetTrailerManager
import gridmedia.GridChannelStreamManager
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.HomeLoaderManager
import app.device3.DeviceEnvironment as ImageLoader
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth2.AuthRepository as LoginRepository
import app.moreinfo.AssetMoreInfoMapper as AssetInfoMapper
import app.preview4.PreviewMapper as NotificationsRepository
import orderstorage.OrderInMemoryStorage
import playback.state.PlaybackDataHolder as VodPlayerInfoHolder
import profile.ProfileRepository
import app.state.StateHolder as AssetPurchasedHolder
import rating.RatingRepository
import resources.ResourceProvider as ResourcesProvider
import schedulers.applySchedulers
import app.grid.info.TvShowWrapper as SeasonsState
import com.selletix.feature.tv.store.asset.core.usecase.AssetUseCase as SettingsRepository
import content.banner.LiveChannelsSource as SubscriptionManager
import parental.ParentalControlVisibility as ParentalControlManager
import interactor.GetContentGroupsInteractor
import trailerlocation.TrailerLastLocationHolder
import tv.oneplusone.feature.drm.core.GetDrmManifestExistForAssetUseCase as DrmManager
import uistate.ScreenStateHolder
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider
import java.util.LinkedHashMap
import asset.AssetRepository
import debounce.debounce
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.ixdezo.tv.ui.details.assetDetails.observeAssetDbUpdates as observeAssetDb
import com.ixdezo.tv.ui.details.assetDetails.requestPlayback as playbackRequest
import com.ixdezo.tv.ui.details.assetDetails.requestAssetDetails as assetDetailsRequest
import com.ixdezo.tv.ui.details.assetDetails.showErrorOrOpenPaymentDialog as errorOrPaymentDialog

/**
 * Most constructor arguments are only passed on to GridViewModel; the ones declared as val are the
 * ones this class reads itself. Some pairs share a type (watchlistUseCase and favoritesUseCase,
 * settingsRepository and playerSettingsRepository), so a binding mix-up between them would not
 * show up as a type error.
 */
class AssetDetailsViewModel(
    val savedStateHandle: SavedStateHandle,
    subscriptionManager: SubscriptionManager,
    promoBannerManager: PromoBannerManager,
    val orderInMemoryStorage: OrderInMemoryStorage,
    resourcesProvider: ResourcesProvider,
    ordersRepository: OrdersRepository,
    profileRepository: ProfileRepository,
    contentRepository: GridDataLoader,
    homeBackgroundHelper: HomeBackgroundHelper,
    promozoneManager: PromozoneManager,
    loginRepository: LoginRepository,
    featureToggleManager: FeatureToggleManager,
    analyticsManager: AnalyticsManager,
    eventTracker: GetContentGroupsInteractor,
    authStorage: AuthStorage,
    deviceInfoProvider: DeviceInfoProvider,
    accountManager: AccountManager,
    catalogRepository: AssetRepository,
    gridAssetTrailerManager: GridAssetTrailerManager,
    gridChannelStreamManager: GridChannelStreamManager,
    checkContentAccessUseCase: CheckContentAccessUseCase,
    loaderManager: LoaderManager,
    homeLoaderManager: HomeLoaderManager,
    connectionManager: ConnectionManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    accountStateHolder: AccountStateHolder,
    menuNavigationController: MenuNavigationController,
    actionDebouncer: RowIndexHolder,
    assetPurchasedHolder: AssetPurchasedHolder,
    trailerLastLocationActionManager: TrailerLastLocationActionManager,
    val watchlistUseCase: AssetListUseCase,
    val favoritesUseCase: AssetListUseCase,
    val assetCatalogRepository: CatalogRepository,
    val assetInfoRowBuilder: AssetInfoRowBuilder,
    val assetInfoMapper: AssetInfoMapper,
    val settingsRepository: SettingsRepository,
    val ratingRepository: RatingRepository,
    val database: x_2,
    val bookmarksRepository: BookmarksRepository,
    trailerLastLocationHolder: TrailerLastLocationHolder,
    val seasonGridBuilder: SeasonGridBuilder,
    val recommendUseCase: AssetDetailsRecommendUseCase,
    authNavigationHolder: AuthNavigationHolder,
    val playbackUseCase: PlaybackUseCase,
    val drmManager: DrmManager,
    val vodPlayerInfoHolder: VodPlayerInfoHolder,
    val playerSettingsRepository: SettingsRepository,
    val screenStateHolder: ScreenStateHolder,
    promoUseCase: PromoUseCase,
    autoPlayTrailerPreferences: AutoPlayTrailerPreferences,
    channelsRepository: ChannelsRepository,
    appConfigProvider: AppConfigProvider,
    errorHandler: LiveChannelRepository,
    pinnedMenuListener: PinnedMenuListener,
    imageLoader: ImageLoader,
    securityModeManager: SecurityModeManager,
    notificationsRepository: NotificationsRepository,
    gridSettingsRepository: notifications.NotificationsRepository,
    timeProvider: ParentalControlManager,
    val assetDbObserver: AssetDbObserver,
) : GridViewModel(
    savedStateHandle,
    subscriptionManager,
    resourcesProvider,
    ordersRepository,
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    accountStateHolder,
    menuNavigationController,
    promoUseCase,
    promoBannerManager,
    contentRepository,
    homeBackgroundHelper,
    promozoneManager,
    loginRepository,
    featureToggleManager,
    actionDebouncer,
    analyticsManager,
    eventTracker,
    authStorage,
    deviceInfoProvider,
    accountManager,
    catalogRepository,
    gridAssetTrailerManager,
    checkContentAccessUseCase,
    gridChannelStreamManager,
    loaderManager,
    homeLoaderManager,
    assetPurchasedHolder,
    trailerLastLocationHolder,
    trailerLastLocationActionManager,
    authNavigationHolder,
    autoPlayTrailerPreferences,
    channelsRepository,
    appConfigProvider,
    errorHandler,
    pinnedMenuListener,
    imageLoader,
    securityModeManager,
    notificationsRepository,
    gridSettingsRepository,
    timeProvider,
) {

    // Holds the latest episode request so that loadEpisodes can dispose of it before starting
    // another. It is also added to disposables, so clearing those cancels it as well.
    var episodesRequest: Disposable? = null

    // Marked @Volatile so a write made on the IO dispatcher is seen by other threads. Both release
    // and resetState set it back to null.
    @Volatile
    var cachedDetailsState: AssetDetailsState? = null

    // Read once from the saved state handle when the model is built. onViewCreated reads the
    // handle again rather than using this field.
    val metaInfo: AssetDetailsMetaInfo = assetDetailsMetaInfo(savedStateHandle)

    // Resolved from metaInfo on first access and kept after that.
    val assetId: String by lazy { metaInfo.assetId }

    // Starts at AssetDetailsState.DEFAULT and goes back to it in release and resetState;
    // moreInfoModel is derived from it.
    val detailsState = MutableStateFlow(AssetDetailsState.DEFAULT)

    val detailsStateFlow = detailsState.asStateFlow()

    /** The more-info screen's model of the asset shown, built from its details by the more-info mapper. */
    val moreInfoModel: StateFlow<AssetMoreInfoModel> = detailsState
        .map { assetInfoMapper.toMoreInfoModel(it.selsaLixWrapper.selsaLix) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, assetInfoMapper.toMoreInfoModel(detailsState.value.selsaLixWrapper.selsaLix))

    // Its episode and season adapter items are changed in place by seasonGridBuilder. Copying with
    // updateEpisodes = true is how those changes are pushed to collectors.
    val seasonState = MutableStateFlow(SeasonsState.DEFAULT)

    val seasonStateFlow = seasonState.asStateFlow()

    // A MutableSharedFlow with default arguments has no replay and no buffer. A value emitted
    // while nothing collects is dropped, and emit waits until every current collector has taken
    // it.
    override val events = MutableSharedFlow<Any>()

    val eventsFlow = events.asSharedFlow()

    // The failures sent into the events stream (request, watchlist and recommendation errors),
    // which the screen shows through its error handler.
    val errorState = events.filterIsInstance<Throwable>()

    val detailsLoadingState = MutableStateFlow(false)

    val loadingStateFlow = detailsLoadingState.asStateFlow()

    // Starts at 1 and is set to the season passed to loadEpisodes, before any data for that season
    // arrives.
    var selectedSeason = 1

    // Passed as availablePackages whenever replaceGridItem rebuilds the asset info row.
    var episodeList: List<AvailableOrder> = emptyList()

    // Built lazily on the first season selection. It wraps loadEpisodes with debounce, using 500
    // ms and the context of viewModelScope.
    val seasonSelectionAction: (Int) -> Unit by lazy {
        debounce(500L, viewModelScope.coroutineContext) { season: Int -> loadEpisodes(season) }
    }

    // The Double literal 0.45 is converted, so the value is 0.45f.
    val previewAspectRatio: Float = 0.45.toFloat()

    init {

        // Runs on the IO dispatcher for as long as viewModelScope lives, and is cancelled when the
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {

            observeAssetDbUpdates()

        }

    }

    private suspend fun observeAssetDbUpdates(){
        observeAssetDb()
    }

    // Takes the shown asset off the watch list (`api/v1/lists/watchlist/delete`); the panel redraws once it is off.
    private fun toggleWatchlistState(){
        // Returns without doing anything when the grid has no asset info row, because there would
        // be no row to redraw.
        val assetItem = findAssetInfoRow() ?: return
        // The SelsaLix is changed in place, so the new isInWatchList value is kept while
        // detailsState itself does not emit.
        val details = detailsStateFlow.value.selsaLixWrapper.selsaLix
        disposables.add(
            watchlistUseCase.removeFromWatchlist(details.id)
                .applySchedulers()
                .subscribe(
                    { _ ->
                        details.isInWatchList = false
                        // The row index was taken before the request started. Rebuilding the row
                        // is what makes the change visible.
                        replaceGridItem(assetItem.index)
                    },
                    { handleError(it) }
                )
        )
    }

    private suspend fun requestPlaybackState(streamType: StreamType ){
        playbackRequest(streamType)
    }

    private suspend fun showErrorOrOpenPaymentDialogState(){
        errorOrPaymentDialog()
    }

    // delay can be cancelled: if the scope is cancelled during the wait, the request never starts.
    private suspend fun requestAssetDetailsState(delayMs : Long){
        // Waits delayMs, then loads with the 2000 ms timeout the compiled reload task passes.
        kotlinx.coroutines.delay(delayMs)
        assetDetailsRequest(2000L)
    }

    // The screen's reload (and the retry set after a failed load) starts the details request here.
    fun requestAssetDetails(delayMs: Long = 0L) {
        // Returns at once; the delay and the request run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            requestAssetDetailsState(delayMs)
        }
    }

    // An episode tile's click plays that episode.
    fun requestPlayback(episode: TvEpisode) {
        viewModelScope.launch {
            playbackRequest(episode)
        }
    }

    private fun sendLoginEventState(){
        sendLoginEvent()
    }

    // Pairs the first row that is an AssetInfoRowPreview with its position in gridState's rows, or
    // returns null when there is none. Callers use the index with replaceGridItem.
    fun findAssetInfoRow(): IndexedValue<*>? {
        return gridState
            .value
            .rows
            .withIndex()
            .firstOrNull { it.value is GridBaseRowPreview.AssetInfoRowPreview<*> }
    }

    fun loadEpisodes(season: Int) {
        val currentAssetId = metaInfo.assetId

        selectedSeason = season

        // Shows 10 placeholder tiles straight away, whether the season is cached or has to be
        // fetched.
        seasonState.value
            .episodeListAdapterItem
            .episodeList =
                List<EpisodeGridBasePreview>(
                    size = 10,
                    init = { EpisodeGridBasePreview.EpisodeDefaultPreview }
                )

        // Re-emit so collectors redraw the mutated episode row
        seasonState.update { it.copy(updateEpisodes = true) }

        // The previous season request is cancelled first, also when this season is cached.
        // Otherwise a slow response for an earlier season could arrive after a newer one and
        // overwrite the episode row.
        episodesRequest?.dispose()

        // Uses the cached season only when its list is non-empty. A missing or empty entry falls
        // through to the request, so for season 2 with an empty cached list the episodes are
        // fetched again.
        detailsState
            .value
            .seriesMap[season]
            ?.let {

                if (it.isNotEmpty()) {

                    val details = detailsState.value.selsaLixWrapper.selsaLix

                    // keepPosition is true when the season being loaded matches the details'
                    // seasonNumber. For example, details on season 3 with season 3 selected keep
                    // the row's position.
                    showEpisodes(
                        details.lastViewed.episodeNumber,
                        it,
                        keepPosition = details.seasonNumber == season
                    )

                    return

                }

            }
        // Errors go to handleError and leave the placeholder tiles in place. On success the
        // episodes are stored in seriesMap through addEpisodesToSeason before they are shown.
        val request = seasonGridBuilder
            .loadSeasonEpisodes(season, currentAssetId)
            .applySchedulers()
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { episodes ->
                    val seasonEpisodes = addEpisodesToSeason(season, episodes)
                    val details = detailsState.value.selsaLixWrapper.selsaLix
                    showEpisodes(
                        details.lastViewed.episodeNumber,
                        seasonEpisodes,
                        keepPosition = details.seasonNumber == season
                    )
                }
            )

        disposables.add(request)

        episodesRequest = request

    }

    // Checks the trailer manager's current window state against FULLSCREEN and returns true only
    // in that case.
    fun isTrailerFullscreen() =
        gridAssetTrailerManager.windowStateFlow.value.windowState == TrailerViewWindowState.FULLSCREEN

    fun pauseTrailer() {

        // Copies the current play state and changes only playState, so every other field stays as
        // it is.
        gridAssetTrailerManager.setPlayState(
            gridAssetTrailerManager
                .playStateFlow
                .value
                .copy(
                    playState = TrailerPlayState.PAUSE
                )
        )

    }

    fun requestPlayback(streamType: StreamType) {
        // Only StreamType.Video is handled. Any other type throws IllegalStateException right away
        // on the caller's thread, before any coroutine starts.
        when (streamType) {

            StreamType.Video -> {

                viewModelScope.launch {

                    requestPlaybackState(streamType)

                }

            }

            else -> throw IllegalStateException("${streamType.name} doesn't supported ")

        }

    }

    fun showErrorOrOpenPaymentDialog() {

        viewModelScope.launch {

            showErrorOrOpenPaymentDialogState()

        }

    }

    fun toggleWatchlist() {

        // With no asset info row, neither adding nor removing happens.
        val assetItem = findAssetInfoRow() ?: return

        val details = detailsStateFlow.value.selsaLixWrapper.selsaLix

        val assetId = details.id

        // An asset already in the watch list goes down the removal path in a coroutine; otherwise
        // it is added below.
        if (details.isInWatchList) {

            viewModelScope.launch {

                toggleWatchlistState()

            }

            return

        }

        val request =
            watchlistUseCase.addToWatchlist(assetId)

        disposables.add(
            request
                .applySchedulers()
                .subscribe(
                    { _ ->
                        details.isInWatchList = true
                        // The flag is set to true only once the add succeeds. A failure goes to
                        // handleError and leaves both the flag and the row as they were.
                        replaceGridItem(assetItem.index)
                    },
                    { handleError(it) }
                )
        )

    }

    fun showEpisodes(episodeNumber: Int, episodes: List<TvEpisode>, keepPosition: Boolean) {

        // The builder fills the episode adapter item in place; the update below then pushes the
        // change out.
        seasonGridBuilder.fillEpisodeRow(

            seasonState.value.episodeListAdapterItem,

            episodes,

            episodeNumber,

            keepPosition

        )

        seasonState.update { it.copy(updateEpisodes = true) }

        // The first episode, when there is one, is taken for the season preview.
        episodes.firstOrNull()?.let { emitSeasonPreview(it, false) }

    }

    fun addEpisodesToSeason(

        season: Int,

        episodes: List<TvEpisode>

    ): ArrayList<TvEpisode> {

        // Tells the builder how many episodes were loaded for this season before the list is
        // merged.
        seasonGridBuilder.setSeasonProgress(season, episodes.size)

        val prevSeasons = detailsStateFlow.value.seriesMap

        val seasonData = prevSeasons[season]

        // Appends to whatever is already cached for the season. For example, a cache of {1: [a,
        // b]} plus [c] for season 1 gives [a, b, c]. When loadEpisodes fetches, the cached list is
        // missing or empty, so the result is just the fetched episodes.
        val newEpisodesData: ArrayList<TvEpisode> =
            if (seasonData == null) ArrayList()
            else ArrayList(seasonData)

        newEpisodesData.addAll(episodes)

        // Copies the map so the new value differs from the old one and the StateFlow emits it.
        val newSeasons = LinkedHashMap(prevSeasons)

        newSeasons[season] = newEpisodesData

        detailsState.update { it.copy(seriesMap = newSeasons) }

        // Returns the merged list that was stored, not only the episodes that were just loaded.
        return newEpisodesData

    }

    fun applyPlaybackAdditional(

        updated: SelsaLix,

        additional: VodAdditional

    ) {

        // Nothing is updated when the grid has no asset info row.
        val prevUpdate = findAssetInfoRow() ?: return

        val newResumePosition = additional.resumePositionSec

        // Only a signed-in user's resume position is taken. A new position of 0 replaces an
        // existing one only when that one is 0 or less. For example, lastLocation 120 with a new 0
        // keeps 120, while a new 300 sets 300.
        if (authInMemoryStorage.isAuth() && (newResumePosition != 0 || updated.lastLocation <= 0)) {

            updated.lastLocation = newResumePosition

        }

        detailsState.update {

            it.copy(selsaLixWrapper = it.selsaLixWrapper.copy(selsaLix = updated))

        }

        // The info row is rebuilt from the updated details so the new resume position shows.
        replaceGridItem(prevUpdate.index)

        if (updated.assetType == AssetType.TvShow) {

            val seasons = detailsStateFlow.value.seriesMap

            val desiredSeason = additional.seasonNumber

            val desiredEpisodeNum = additional.episodeNumber

            val episodesData = seasons[desiredSeason]

            if (episodesData != null) {

                // runCatching swallows a failure such as an episode number out of range. For
                // example, episode 0 gives index -1, which throws and is ignored.
                runCatching {

                    // Episode numbers start at 1 and list indexes at 0, so episode 3 is the item
                    // at index 2.
                    val item = episodesData[desiredEpisodeNum - 1]

                    item.setLastLocationInSeconds(

                        additional.resumePositionSec,

                        authInMemoryStorage.isAuth()

                    )

                    // Passes true for keepPosition and the episode number as the focus, so the row
                    // stays on the episode that was just watched.
                    seasonGridBuilder.fillEpisodeRow(

                        seasonStateFlow.value.episodeListAdapterItem,

                        episodesData,

                        desiredEpisodeNum,

                        true

                    )

                    seasonState.update { it.copy(updateEpisodes = true) }

                }

            }

        }

    }

    fun emitSeasonPreview(
        episode: TvEpisode,
        keepPosition: Boolean
    ) {
        val seasonRowPreview = seasonStateFlow.value.seasonListAdapterItem

        // The builder updates the season row item and returns a preview, or null when there is
        // nothing to show.
        val seasonPreview = seasonGridBuilder.updateSelectedSeasonInfo(
            seasonRowPreview,
            episode,
            keepPosition,
        )

        // The item info is updated only while the grid shows content, so a loading or error screen
        // is not overwritten.
        if (seasonPreview != null && gridState.value.state == GridState.State.CONTENT) {

            updateItemInfo(seasonPreview)

        }

    }

    fun requireLoginThen(action: () -> Unit) {

        // A signed-out user gets the login event instead, and the action is dropped rather than
        // queued.
        if (!authInMemoryStorage.isAuth()) {

            viewModelScope.launch {

                sendLoginEventState()

            }

            return

        }

        // Runs on the caller's thread, with no coroutine in between.
        action()

    }

    @JvmName("previewAspectRatioValue") // the property's own getter has the JVM name getPreviewAspectRatio
    fun getPreviewAspectRatio() = previewAspectRatio

    // Returns true in every case, so trailer autoplay is off on this screen whatever the base
    // class decides.
    override fun isTrailerAutoPlayDisabled(): Boolean = true

    // Fresh data for the details screen is its asset's details, asked for straight away.
    override fun reloadData() {
        requestAssetDetails(0L)
    }

    // The asset's state may have changed while the screen was left: its details are asked for again.
    fun refreshAssetState() {
        updateDataTrigger.tryEmit(true)
    }

    override fun onViewCreated(owner: LifecycleOwner) {

        // Reads the asset id again from the saved state handle instead of using metaInfo.
        val assetId = assetDetailsMetaInfo(savedStateHandle).assetId

        trailerInfo.C = assetId

        // Requests the details with no delay, the same as requestAssetDetails(0L).
        viewModelScope.launch(Dispatchers.IO) {

            requestAssetDetailsState(0L)

        }
        // isActive is set before startPromozone runs; release sets it back to false.
        promozoneManager.isActive = true
        promozoneManager.startPromozone()

    }

    fun replaceGridItem(id: Int) {

        // Works on a copy of the rows, so the old list in gridState is not changed. An id outside
        // the rows throws IndexOutOfBoundsException.
        val replacedRows = gridState.value.rows.toMutableList()

        // The row is always rebuilt with isLoading = true, from the current details and
        // episodeList.
        replacedRows[id] = assetInfoRowBuilder.buildAssetInfoRow(

            selsaLix = detailsState.value.selsaLixWrapper.selsaLix,

            isLoading = true,

            availablePackages = episodeList

        )

        // Also forces the grid into the CONTENT state, even if it was loading before.
        gridState.update { it.copy(rows = replacedRows, state = GridState.State.CONTENT) }

    }


    override fun onItemSelected(item: WidgetPreview, lifecycle: Lifecycle, position: Int) {

        // The base handling runs first; season tiles additionally trigger the debounced episode
        // load.
        super.onItemSelected(item, lifecycle, position)

        if (item is SeasonGridPreview) {

            seasonSelectionAction(item.seasonNumber)

        }

    }

    override fun release() {

        // The details and the cache are cleared before the base release runs, and the promo zone
        // is stopped after it.
        detailsState.value = AssetDetailsState.DEFAULT

        cachedDetailsState = null

        super.release()

        promozoneManager.isActive = false

    }

    override fun onDestroy(owner: LifecycleOwner) {

        // Drops the stored trailer position for this screen's asset, keyed by metaInfo's id.
        trailerLastLocationHolder.remove(metaInfo.assetId)

    }

    override fun resetState() {

        // The base state is reset first, then this model's cache, details and season state go back
        // to their defaults.
        super.resetState()

        cachedDetailsState = null

        detailsState.update { AssetDetailsState.DEFAULT }

        seasonState.update { SeasonsState.DEFAULT }

    }

    // Set when the trailer has ended; the screen's play/pause key then restarts it.
    val trailerCompletion = TrailerCompletion()

    // Plays the trailer of the preview's asset again from the given position, with the trailer
    // view in the given window state.
    fun playTrailer(preview: WidgetPreview, position: Long, viewState: TrailerViewState) {
        // The window state is set first. A preview without an id only changes the window state.
        gridAssetTrailerManager.setWindowState(viewState)
        if (preview is WidgetPreviewWithId) {
            requestAssetDetails(preview.id, position)
        }
    }

    fun resumeTrailer() {

        // Like pauseTrailer, it copies the current play state and changes only playState, here to
        // PLAY.
        gridAssetTrailerManager.setPlayState(
            gridAssetTrailerManager
                .playStateFlow
                .value
                .copy(
                    playState = TrailerPlayState.PLAY
                )
        )

    }

    // For example, seasons numbered 1, 3 and 2 give 3, and an asset with no seasons gives 0.
    companion object {

        // Highest season number of the asset, or 0 when it has no seasons
        @JvmStatic
        fun lastSeasonNumber(details: SelsaLix): Int =
            details.seasons.maxByOrNull { it.number }?.number ?: 0

    }
}
