/*
 * Runs video-on-demand playback on the TV player screen, with the current PlaybackData kept in the
 * shared vodPlayerInfoHolder flow and read back through playbackFlow. Episode moves load a
 * season's episode list, map the chosen TvEpisode over a copy of the current data, store it in the
 * holder and then request playable info for it; when no episode can be found, pendingEvents emits
 * instead. The same flow feeds the player-ready analytics, the audio track choice and the clamping
 * of resume positions. Autoplay events from the shared time manager are collected once the
 * ViewModel is built and drive autoPlayFragmentController, which must be assigned before the first
 * event arrives.
 */
package com.selletix.presentation.tv.playback.ui.vod

import analytics2.AnalyticsLogger
import autoplay.HideAutoPlayEvent
import autoplay.NextMovieEvent
import autoplay.StartAutoPlayEvent
import com.ixdezo.android.domain.model.asset.vod.Vod
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import asset.AssetRepository
import audiotrack.AudioTrackUseCase
import auth.AuthInMemoryStorage
import catalog.ContentProvider
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
import com.selletix.feature.tv.store.asset.core.usecase.AssetUseCase
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetEpisodesPositionsUseCase as EpisodeLastCheck
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetEpisodesUseCase
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetRelatedListForNextPlayingMovieUseCase
import com.selletix.presentation.tv.packages.core.subscription.purchase.SubscriptionOrderHandler
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.ui.base.player.BasePlayerViewModel
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.manager.AutoPlayNextMovieTimeManager
import com.ixdezo.android.domain.model.asset.Asset.AssetType
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.android.domain.model.play.enums.StreamType
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import debug.PlayerDebugViewDataStore
import app.device.DeviceIdProvider
import app.vast.model.AnalyticsEvent
import app.access.FreeAccessRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import playable.PlayableInfoRepository
import app.playback.factory.PlaybackDataFactory
import playback.state.PlaybackDataHolder
import app.playback.error.IdleState
import app.playback.error.PlayerState
import app.recommendation.RecommendationUpdateScheduler
import remote.RemotePlaybackControlButtonTypeClickHolder
import resources.ResourceProvider
import app.user.UserSession as UserSessionState
import contentarea.ContentAreaRepository
import settings.PlayerSettingsProvider
import app.playback.PlaybackStreamFactory
import tracing.MultiHandler
import app.image2.Placeholder
import app.image2.UserRoleChecker

class VodPlaybackVideoViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    lastLocationHandler: LastLocationTracker,
    playableInfoRepository: PlayableInfoRepository,
    assetRepository: AssetRepository,
    subscriptionOrderHandler: SubscriptionOrderHandler,
    productRepository: SubscriptionOrderRepository,
    featureManager: FreeAccessRepository,
    balanceUseCase: BalanceUseCase,
    playbackSessionStore: TVPlaybackSessionStore,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    connectionManager: ConnectionMonitor,
    remotePlaybackControlButtonTypeClickHolder: RemotePlaybackControlButtonTypeClickHolder,
    playerDebugViewDataStore: PlayerDebugViewDataStore,
    multiHandler: MultiHandler,
    analyticsManager: AnalyticsLogger,
    deviceIdProvider: DeviceIdProvider,
    userSessionState: UserSessionState,
    private val audioTrackUseCase: AudioTrackUseCase,
    internal val resourceProvider: ResourceProvider,
    internal val recommendationUpdateScheduler: RecommendationUpdateScheduler,
    private val contentProvider: ContentProvider,
    internal val getEpisodesUseCase: GetEpisodesUseCase,
    private val episodeLastCheck: EpisodeLastCheck,
    internal val vodPlayerInfoHolder: PlaybackDataHolder,
    internal val autoPlayNextMovieTimeManager: AutoPlayNextMovieTimeManager,
    private val contentAreaRepository: ContentAreaRepository,
    internal val playbackDataFactory: PlaybackDataFactory,
    internal val getRelatedListForNextPlayingMovieUseCase: GetRelatedListForNextPlayingMovieUseCase,
    internal val playbackStreamFactory: PlaybackStreamFactory,
    private val playerSettingsProvider: PlayerSettingsProvider,
    private val assetUseCase: AssetUseCase
) : BasePlayerViewModel(
    savedStateHandle,
    productRepository,
    playbackSessionStore,
    playableInfoRepository,
    assetRepository,
    lastLocationHandler,
    subscriptionOrderHandler,
    balanceUseCase,
    remotePlaybackControlButtonTypeClickHolder,
    multiHandler,
    analyticsManager,
    deviceIdProvider,
    userSessionState,
    featureManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
    connectionManager,
    playerDebugViewDataStore
) {

    private val playbackFlow = vodPlayerInfoHolder.playbackFlow
    private val analyticsLogger: AnalyticsLogger = analyticsManager
    // Snapshot of the holder's value taken once, at construction; later playback data changes do
    // not update it, nor authRequired below.
    val firstPlaybackData: PlaybackData? = playbackFlow.value
    val authRequired: Boolean = playbackFlow.value?.isAuthRequired ?: false
    private var initialLoad = true

    var autoPlayEnabled: Boolean = false

    // Starts from the construction-time snapshot, or false when there is no data yet; after that
    // it changes only when a caller assigns it.
    var fastForwardEnabled = playbackFlow.value?.isFastForwardEnabled ?: false

    init {
        // The callback answers true for exactly the four statuses in TERMINAL_PLAYER_STATUSES and
        // false for any other status.
        lastLocationHandler.seekCallback = { status -> status in TERMINAL_PLAYER_STATUSES }
    }

    // Emitted when an episode move resolves to no data. It has no replay and no buffer, so an emit
    // with no collector is dropped, and with collectors it suspends until they take it.
    internal val pendingEvents = MutableSharedFlow<Unit>()

    val playbackPendingFlow = pendingEvents.asSharedFlow()

    private val lastLocationEvents = MutableSharedFlow<Unit>()

    val lastLocationEventsFlow = lastLocationEvents.asSharedFlow()

    val pendingLiveData = MutableLiveData<Any?>()
    private val pendingLiveDataView = pendingLiveData

    private var readyForNext = true

    // Minus one means no season is known; handlePlaybackData resets it from each newly applied
    // data.
    private var currentSeasonNumber = playbackFlow.value?.vodAdditional?.seasonNumber ?: -1

    private var playerState: PlayerState = IdleState()

    var currentPlaybackData: PlaybackData? = null

    var lastPlaybackPosition: Long = 0L

    internal suspend fun loadEpisodeInfoForNextSeason(
        data: PlaybackData,
        nextSeason: Int
    ): TvEpisode? {
        // A null parent id is sent as an empty string. Success yields the next season's first
        // listed episode, or null for an empty list; an error or any other result yields null.
        return when (val result = getEpisodesUseCase(data.parentAssetId ?: "", nextSeason)) {
            is NetworkResult.Success -> (result.data as List<TvEpisode>).firstOrNull()
            is NetworkResult.Error -> null
            else -> null
        }
    }

    // The episode at index receivedEpisodeNumber of the current season, i.e. the one after the
    // episode with that number; past the season's end, the next season's first when asked.
    internal suspend fun handleEpisodeLoading(
        currentPlaybackData: PlaybackData?,
        receivedEpisodeNumber: Int,
        nextAssetId: String?,
        moveToNextSeason: Boolean
    ): PlaybackData? {
        // Null and PlaybackData.EMPTY both end here with null, as does data with no season number,
        // and the caller then emits a pending event.
        val data = currentPlaybackData.validPlaybackDataOrNull() ?: return null
        val seasonNumber = data.vodAdditional?.seasonNumber ?: return null
        val result = getEpisodesUseCase(data.parentAssetId ?: "", seasonNumber)
        // A failed request gives an empty list, so neither lookup below matches and only the
        // next-season branch can still give an episode.
        val episodes = (result as? NetworkResult.Success<*>)?.data as? List<TvEpisode> ?: emptyList()
        // An id match wins over the index. Example: at episode 3 of an 8-episode season, index 3
        // is episode 4; at episode 8, index 8 is past the end, so with moveToNextSeason the next
        // season's first episode is used, and without it the result is null.
        val episode = episodes.firstOrNull { it.id == nextAssetId }
            ?: episodes.getOrNull(receivedEpisodeNumber)
            ?: if (moveToNextSeason) loadEpisodeInfoForNextSeason(data, seasonNumber + 1) else null
        return episode?.let { mapTvEpisodeToPlayback(it) }
    }

    internal suspend fun mapTvEpisodeToPlayback(episode: TvEpisode): PlaybackData? {
        // The episode is laid over the current data, so every field not set below (name, type,
        // purchase and auth flags) stays that of the playing item.
        val current = playbackFlow.value ?: return null
        // When the current data has no vodAdditional, the result has none either.
        val additional = playbackFlow.value?.vodAdditional?.copy(
            seasonNumber = episode.seasonNumber,
            episodeNumber = episode.episodeNumber,
            lastLocationSec = episode.lastLocation,
            duration = episode.duration,
            isFirstEpisode = episode.seasonNumber == 1 && episode.episodeNumber == 1,
            isLastEpisode = episodeLastCheck.isLastEpisode(
                currentSeason = playbackFlow.value?.lastSeason ?: 0,
                seasonNumber = episode.seasonNumber,
                episodeCount = episode.episodeNumber,
                showId = playbackFlow.value?.parentAssetId
            ),
            episodeName = episode.name
        )
        // A missing introEnd becomes 0.
        return current.copy(
            assetId = episode.id,
            duration = episode.duration.toLong(),
            vodAdditional = additional,
            introEnd = episode.introEnd ?: 0
        )
    }

    // Order matters: the holder is updated before onPlaybackDataChanged, so playbackFlow.value,
    // which clampPlaybackPosition and the audio track choice read, already shows the new episode
    // when its playable info is requested.
    internal suspend fun handlePlaybackData(data: PlaybackData?) {
        if (data != null) {
            currentSeasonNumber = data.vodAdditional?.seasonNumber ?: -1

            vodPlayerInfoHolder.setPlaybackData(data)
            onPlaybackDataChanged(data)
            readyForNext = true
        } else {
            // Null data changes nothing; the screen only gets the pending event.
            pendingEvents.emit(Unit)
        }
    }

    internal fun PlaybackData?.validPlaybackDataOrNull(): PlaybackData? =
        this.takeIf { it != null && it != PlaybackData.EMPTY }

     // The playbackData default is read when this is called, not when the launched coroutine runs.
     private fun handleLoadingEpisode(
         episodeNumber: Int,
         moveToNextSeason: Boolean = false,
         playbackData: PlaybackData? = playbackFlow.value
     ) {
        // Runs in viewModelScope, so a load still in flight is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            handlePlaybackData(
                handleEpisodeLoading(
                    currentPlaybackData = playbackData,
                    receivedEpisodeNumber = episodeNumber,
                    nextAssetId = null,
                    moveToNextSeason = moveToNextSeason
                )
            )
        }
    }

    private fun loadNextEpisodeIfNeeded(moveToNextSeason: Boolean = false) {
        val data = playbackFlow.value
        if (data?.vodAdditional == null) return
        handleLoadingEpisode(
            episodeNumber = playbackFlow.value?.vodAdditional?.episodeNumber ?: 0,
            moveToNextSeason = moveToNextSeason,
        )
    }

    internal fun requestPlayableInfo(
        item: PlaybackData,
        onResult: (Any?) -> Unit = {},
        position: Long = 0L,
    ) {
        // Runs on the main thread. onResult gets the raw info only after proceedPlayableInfoResult
        // has handled it, and the position defaults to the start.
        viewModelScope.launch(Dispatchers.Main) {
            val info = getPlayableInfo(item, position)
            proceedPlayableInfoResult(
                info = info,
                item = item
            )
            onResult(info)
        }
    }

    /** The coroutine block requestPlayableInfo runs, for callers that launch it themselves (the retry action). */
    fun requestPlayableInfoTask(
        item: PlaybackData,
        onResult: (Any?) -> Unit,
        position: Long,
    ): suspend CoroutineScope.() -> Unit = {
        val info = getPlayableInfo(item, position)
        proceedPlayableInfoResult(
            info = info,
            item = item
        )
        onResult(info)
    }

    fun logPlaybackButtonClick(logAction: (AnalyticsLogger) -> Unit) {
        // The logging lambda runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            logAction(analyticsLogger)
        }
    }

    override fun releaseResources() {
        val startViaSpecialButton =
            remotePlaybackControlButtonTypeClickHolder.isClicked().toString()
        val pairs = listOf("start_via_special_button" to startViaSpecialButton)
        analyticsManager.logEvent(AnalyticsEvent("Vod_pause", null, pairs))
    }

    // Live channels with live data log a live or catch-up play and return. A live channel without
    // live data falls through to the type switch below and reaches its warning branch.
    override fun onPlayerReady() {
        val data = playbackFlow.value.validPlaybackDataOrNull() ?: return
        val assetId = data.assetId
        if (data.assetType == AssetType.LIVE_CHANNEL) {
            val liveAdditional = data.liveAdditional
            if (liveAdditional != null) {
                when (liveAdditional.catchUpState) {
                    CatchupState.IN_LIVE -> analyticsLogger.logLivePlay(assetId)
                    CatchupState.AVAILABLE -> analyticsLogger.logCatchupPlay(assetId)
                    else -> Unit
                }
                return
            }
        }
        when (data.assetType) {
            AssetType.MOVIE, AssetType.EPISODE, AssetType.SERIES, AssetType.TRAILER -> {
                // VOD types without vodAdditional send nothing.
                val vodAdditional = data.vodAdditional ?: return
                when (vodAdditional.streamType) {
                    // Trailer streams always report the autoplay state.
                    StreamType.Trailer -> {
                        analyticsManager.logEvent(
                            AnalyticsEvent(
                                "trailer_watch",
                                "asset_id" to assetId,
                                listOf("state" to "autoplay")
                            )
                        )
                    }

                    StreamType.Video -> {
                        // The type_location pair is added only when the last recorded play origin
                        // is the player's autoplay; listOfNotNull drops it otherwise.
                        val typeLocation =
                            if (analyticsLogger.lastPlayOriginHolder.origin is PlayEventOrigin.Player.AutoPlay) {
                                "autoplay"
                            } else {
                                null
                            }
                        val startViaSpecialButton =
                            remotePlaybackControlButtonTypeClickHolder.isClicked()
                        analyticsManager.logEvent(
                            AnalyticsEvent(
                                "Play",
                                "asset_id" to assetId,
                                listOfNotNull(
                                    typeLocation?.let { "type_location" to it },
                                    "start_via_special_button" to startViaSpecialButton.toString()
                                )
                            )
                        )
                    }

                    else -> Unit
                }
            }

            else -> Timber.w("Couldn't send analytic for current data:\n$data")
        }
    }

    override fun stopPlayback() {
    }

    override fun restartPlayback() {
        // Requests playable info again for the current data from position 0.
        val data = playbackFlow.value.validPlaybackDataOrNull() ?: return
        requestPlayableInfo(data)
    }

    override fun subscribeToAuthChanges() {
        val playbackData = playbackFlow.value.validPlaybackDataOrNull() ?: return
        // Only an explicit false blocks playback; a null purchased flag goes on to the auth
        // subscription and the playable info request.
        if (playbackData.purchased == false) {
            proceedNotPurchasedError(
                assetId = playbackData.assetId,
                assetName = playbackData.name
            )
            return
        }
        // The base subscription runs before the request, the same order onPlaybackDataChanged
        // uses.
        super.subscribeToAuthChanges()
        requestPlayableInfo(playbackData)
    }

    // Order of choice: the session's preferred track when it is among this asset's tracks, then
    // the asset's last used track, then the first track with a non-blank id, and finally the
    // preferred track even if unlisted. Example: preferred en, tracks ru and de, no last track
    // gives ru.
    fun resolveAudioTrackId(): String? {
        val playbackData = playbackFlow.value
        val availableTracks = playbackData?.vodAdditional?.audioLocalizations.orEmpty()

        val requestedTrack = playbackSessionStore.getPreferredAudioTrack()
            ?.takeUnless { it.isBlank() }
        if (requestedTrack.validOrNull(availableTracks) != null) {
            return requestedTrack
        }

        val vodTrack = playbackFlow.value?.vodAdditional?.lastAudioTrackId
        if (vodTrack != null && !vodTrack.isBlank()) {
            return vodTrack
        }

        val fallbackTrack = availableTracks.firstOrNull {
            !it.id.isBlank()
        }?.id

        // Reached with the preference either null or not among the tracks, including when the
        // asset lists no tracks.
        return fallbackTrack ?: requestedTrack
    }

    private fun String?.validOrNull(availableTracks: List<AudioLocalization>): String? {
        // An empty track list rejects every id, so a preference is never confirmed for an asset
        // without listed tracks.
        if (this == null || availableTracks.isEmpty()) return null
        return availableTracks
            .takeIf { tracks -> tracks.any { it.id == this } }
            ?.let { this }
    }

    // Stores the choice as the session preference, so later calls to resolveAudioTrackId pick it
    // while the next asset lists it.
    override fun onResult(trackIndex: Int, newAudioTrackId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            analyticsLogger.sendAudioTrackChangedEvent()
            playbackSessionStore.setPreferredAudioTrack(newAudioTrackId)
            applyNewAudioTrackInfo(newAudioTrackId, trackIndex)
        }
    }

    // Positions in the last 5% of the asset restart playback from the beginning
    fun clampPlaybackPosition(targetPosition: Long): Long {
        val data = playbackFlow.value.validPlaybackDataOrNull() ?: return 0L
        // The duration is in seconds and the position in milliseconds. Example: 3600 s gives a
        // limit of 3,420,000 ms, so 3,500,000 and any negative value both become 0.
        return if (targetPosition >= 0L && targetPosition < data.duration * 1000 * 0.95) {
            targetPosition
        } else {
            0L
        }
    }


    fun fetchNextEpisodeData() {
        // The data and episode number are read before the launch, so the next episode is chosen
        // relative to the item playing at call time.
        val data = playbackFlow.value
        val episodeNumber = data?.vodAdditional?.episodeNumber ?: 0
        viewModelScope.launch {
            // Unlike handleLoadingEpisode, this always allows crossing into the next season when
            // the current one has no further episode.
            val nextData = handleEpisodeLoading(
                currentPlaybackData = data,
                receivedEpisodeNumber = episodeNumber,
                nextAssetId = null,
                moveToNextSeason = true
            )
            if (nextData != null) {
                vodPlayerInfoHolder.setPlaybackData(nextData)
                onPlaybackDataChanged(nextData)
                readyForNext = true
            } else {
                pendingEvents.emit(Unit)
            }
        }
    }

    fun onPlaybackDataChanged(item: PlaybackData?) {
        // Calls the base version directly, so the purchase check in this class's
        // subscribeToAuthChanges override is not run for the new item.
        super.subscribeToAuthChanges()
        if (item != null) {
            requestPlayableInfo(item)
        }
    }

    fun loadPreviousSeasonLastEpisode() {
        val data = playbackFlow.value.validPlaybackDataOrNull()
        // Only episodes have a previous one; movies, trailers and missing data return here.
        if (data?.assetType != AssetType.EPISODE) return
        val additional = playbackFlow.value?.vodAdditional ?: return
        if (playbackFlow.value?.vodAdditional?.episodeNumber == 1) {
            // The first episode of the first season has no previous one
            if (additional.seasonNumber != 1) {
                viewModelScope.launch {
                    // Episode 1 of season s loads season s minus 1 and takes its last listed
                    // episode; a failed or empty list emits a pending event.
                    val prevResult = getEpisodesUseCase(data?.parentAssetId ?: "", additional.seasonNumber - 1)
                    val prevEpisodes = (prevResult as? NetworkResult.Success<*>)?.data as? List<TvEpisode> ?: emptyList()
                    val prevData = prevEpisodes.lastOrNull()?.let { mapTvEpisodeToPlayback(it) }
                    if (prevData != null) {
                        vodPlayerInfoHolder.setPlaybackData(prevData)
                        onPlaybackDataChanged(prevData)
                        readyForNext = true
                    } else {
                        pendingEvents.emit(Unit)
                    }
                }
            }
            return
        }

        // Episode n sits at index n minus 1, so its predecessor is at n minus 2. Example: episode
        // 5 loads index 3, which is episode 4.
        handleLoadingEpisode(
            episodeNumber = additional.episodeNumber - 2,
        )
    }

    fun setPlaybackPaused(isPaused: Boolean) {
        val playbackData = vodPlayerInfoHolder.playbackFlow.value
        playbackData?.let {
            vodPlayerInfoHolder.setPlaybackData(
                playbackData = it.copy(isFastForwardEnabled = isPaused)
            )
        }
    }

    /** The player screen's autoplay of the next movie (AutoPlayNextMovieFragment), which it shows and hides. */
    lateinit var autoPlayFragmentController: AutoPlayFragmentController

    // The autoplay screen's events (the shared time manager): its next movie plays here in place of the screen, its hide
    // hides it, its start starts its countdown.
    init {
        // Runs for the ViewModel's whole life. autoPlayFragmentController is lateinit, so an event
        // that arrives before it is assigned throws when it is accessed.
        viewModelScope.launch {
            autoPlayNextMovieTimeManager.eventFlow.collect { event ->
                when (event) {
                    is NextMovieEvent -> event.assetDetailsMetaInfo?.let { autoPlayFragmentController.hideAutoPlay(); openNextMovie(it) }
                    is HideAutoPlayEvent -> autoPlayFragmentController.hideAutoPlay()
                    is StartAutoPlayEvent -> autoPlayFragmentController.startAutoPlay()
                }
            }
        }
    }

    /** Each tick of the screen's playback timer: a movie's closing credits show the autoplay screen. */
    override fun updatePlaybackPosition(positionSec: Int) {
        // The base position update runs before the autoplay check for the same tick.
        super.updatePlaybackPosition(positionSec)
        handleShowAutoPlayMovieFragment(positionSec)
    }

    /** Plays the movie [meta] names in this player: its asset's id, name and length over the current playback data, from its start. */
    internal fun openNextMovie(meta: AssetDetailsMetaInfo) {
        // Nothing happens without valid current data. The asset is fetched on the IO scheduler and
        // handled on the main thread; failures go to handleError.
        val current = playbackFlow.value.validPlaybackDataOrNull() ?: return
        disposables.add(assetRepository.getAssetDetails(meta.assetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ asset ->
            val durationSec = (asset as? Vod)?.durationSec ?: 0
            // handlePlaybackData suspends, so it is started in a coroutine from the Rx callback.
            viewModelScope.launch {
                // The saved position and the credits start are reset to 0, so the new movie starts
                // from the beginning, and both durations are in seconds.
                handlePlaybackData(current.copy(assetId = asset.uuid, name = asset.name, duration = durationSec.toLong(), closingCreditsStartSec = 0,
                    vodAdditional = current.vodAdditional?.copy(lastLocationSec = 0, duration = durationSec)))
            }
        }, ::handleError))
    }

    companion object {
        /**
         * JvmField exposes the set as a plain static field; the seek callback set in init tests
         * statuses against it.
         */
        @JvmField internal val TERMINAL_PLAYER_STATUSES = setOf(
            LastLocationPlayerStatus.STOP,
            LastLocationPlayerStatus.FINISH,
            LastLocationPlayerStatus.FAIL,
            LastLocationPlayerStatus.PAUSE
        )
    }
}
