/*
 * Builds one ExoPlayer through the shared PlayerHolder, then turns an ExoPlayableInfo into a media
 * source and plays it. attachPlayer must run first. It stores the component provider on the
 * holder, which processStreamUrl and getPlaybackComponents later read with !!, and it creates the
 * wrapped player that every later call goes through. selectStream either picks a track URL by the
 * preferred language and quality or resolves the first track's URL asynchronously. Both paths end
 * in processStreamUrl, which records the info, builds a MediaItem with optional Widevine DRM, lets
 * plugins wrap the item and the data source factory, then prepares, seeks and starts the player.
 * One CompositeDisposable holds the resolution subscription, and both processStreamUrl and
 * onDestroyPlayer clear it.
 */
package player.controller

import androidx.media3.common.MediaItem.ClippingConfiguration.Builder as s_2
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.media3.exoplayer.upstream.BandwidthMeter as PlayerBandwidthMeter
import com.google.common.collect.ImmutableList
import ads.playerconfig.PlayerConfigs as PlayerComponentFactory
import drm.LicenseUrls
import androidx.media3.common.C
import app.model2.EventBus as SimpleEventEmitter
import events.PlayerEventCallbacks
import app.tv.player.PlayerEventListener
import app.tv.player.PlayerStateHolder
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import io.reactivex.rxkotlin.subscribeBy
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector as r_2
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MediaItem.DrmConfiguration as u_2
import androidx.media3.common.MediaItem.LiveConfiguration.Builder as v_2
import androidx.media3.common.MediaItem.RequestMetadata
import timber.log.Timber
import app.media.item.ExoPlayableInfo
import app.media.item.ExoStreamData
import player.media.mime.ExtensionMimeResolver
import player.media.mime.StringResolver
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import app.player.plugin.PlayerPluginRegistry
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy as LoadErrorPolicy
import app.empty.PlayerHolder
import app.empty.SubtitleTrackSelector
import app.cache.source.SourceCacheLoader
import app.playback.error.PlayerErrorState
import app.playback.error.IdleState as PlayerStoppedState
import app.drm.DrmErrorHelper as EventsTracker
import tv.oneplusone.player.core.error.DrmErrorContext
import tv.oneplusone.player.core.error.DrmPlaybackType
import tv.oneplusone.player.core.error.PlayerError
import tv.oneplusone.player.core.helpers.drm.DrmLicenseSource
import tv.oneplusone.player.core.model.ExoPlayType
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.player2.ExoPlayerWrapper

/**
 * Orchestrates the player lifecycle: attaching the player, choosing a stream,
 * starting playback and stopping it.
 */
class PlaybackController(
    private val playerSession: PlayerHolder,
    private val sourceResolver: SourceCacheLoader,
    private val streamSelector: SubtitleTrackSelector,
    private val pluginRegistry: PlayerPluginRegistry,
    eventsTracker: EventsTracker,
) : PlayerStateHolder(0), PlayerEventCallbacks {

    /**
     * The view currently bound to the player; set by attachPlayer and cleared by detachView.
     */
    internal var playerView: PlayerView? = null
    /**
     * Holds the last info passed to updatePlayableInfo.
     */
    var playableInfo: ExoPlayableInfo? = null
    /**
     * Starts true; processStreamUrl starts playback only when this and the info's isAutoPlay are
     * both true.
     */
    val playWhenReady = AtomicBoolean(true)
    /**
     * Created on first access, which happens in init through getEmitter.
     */
    internal val emitter: SimpleEventEmitter by lazy { SimpleEventEmitter() }
    /** The screens' typed player events (the rendered video size). */
    val eventBus = PlayerEventBus()

    /**
     * Assigned once in init; the private field below refers to the same instance.
     */
    override val eventsListener: PlayerEventListener
    private val playerEventsListener: PlayerEventListener
    /**
     * Holds the source-resolution subscription started in selectStream.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Re-read from the holder on each access, so it is null until attachPlayer stores a player.
     */
    val player: ExoPlayer? get() = playerSession.player

    init {
        // Receives this controller twice, and the getEmitter call here forces the lazy emitter
        // into existence.
        eventsListener = PlayerEventListener(pluginRegistry, this, this, getEmitter(), eventsTracker)
        playerEventsListener = eventsListener
    }

    // =========================================================
    // Attach player
    // =========================================================

    fun attachPlayer(view: PlayerView?) {
        Timber.d("$this attachPlayer: $view null")

        val holder = playerSession
        val listener = playerEventsListener
        // The listener is registered on the holder before the build, and destroyPlayer later
        // receives the same instance.
        holder.setEventsListener(listener)
        // The video-type provider supplies the track selector, bandwidth meter and load control
        // below. It is kept on the holder for later calls from processStreamUrl and
        // getPlaybackComponents.
        val componentProvider = PlayerComponentFactory.createPlayerConfig(ExoPlayType.VIDEO)
        holder.mediaSourceFactory = componentProvider
        // Saved on the holder now and attached to the built player at the loop below.
        holder.pendingTracks = componentProvider.analyticsListeners()

        // Player builder setup
        val context = holder.context
        val renderersFactory = androidx.media3.exoplayer.DefaultRenderersFactory(context)
        renderersFactory.setExtensionRendererMode(1)
        renderersFactory.setMediaCodecSelector(holder.decoderInfoFilter)
        val builder = ExoPlayer.Builder(context, renderersFactory)
        // Despite its name, the result is used as the track selector, matching the type
        // getPlaybackComponents returns.
        val trackSelector = componentProvider.provideDataSourceFactory()
        builder.setTrackSelector(trackSelector)
        // The cast throws ClassCastException if the provider returns another type;
        // processStreamUrl casts the same provider's meter to a TransferListener.
        val bandwidthMeter = componentProvider.provideBandwidthMeter() as PlayerBandwidthMeter
        builder.setBandwidthMeter(bandwidthMeter)
        // This is the same object already passed to the builder, so enabling decoder fallback here
        // affects the factory the player is built with.
        val fallbackRenderersFactory = renderersFactory
        fallbackRenderersFactory.setEnableDecoderFallback(true)
        builder.setRenderersFactory(fallbackRenderersFactory)
        val loadControl = componentProvider.provideLoadControl()
        builder.setLoadControl(loadControl)

        val exoPlayer = builder.build()
        exoPlayer.addListener(listener)
        // Each element is cast, so a non-AnalyticsListener entry throws here after the player has
        // been built.
        for (analyticsListener in holder.pendingTracks as Iterable<*>) {
            exoPlayer.addAnalyticsListener(analyticsListener as androidx.media3.exoplayer.analytics.AnalyticsListener)
        }
        // The rest of the class casts player back to ExoPlayerWrapper to reach the delegate.
        holder.player = ExoPlayerWrapper(exoPlayer)
        // Plugins receive the raw ExoPlayer only after the wrapper is stored, so a plugin reading
        // the holder sees the new player.
        for (plugin in holder.playerListeners.plugins) {
            plugin.onRenderUpdate(exoPlayer, this)
        }
        // Binds through the player getter, which returns the wrapper just stored; a null view
        // skips binding but is still recorded.
        view?.player = player
        playerView = view
    }

    fun detachView() {
        // Unbinds the view only; the player keeps its media and state.
        playerView?.player = null
        playerView = null
    }

    fun onDestroyPlayer() {
        // Clearing first disposes any pending resolution, so a late result cannot reach
        // processStreamUrl after the player is destroyed.
        compositeDisposable.clear()
        playerSession.destroyPlayer(playerEventsListener)
    }

    fun getEmitter(): SimpleEventEmitter = emitter

    /**
     * Truncates milliseconds to whole seconds, e.g. 12 999 ms gives 12; returns -1 when there is
     * no player.
     */
    override fun getCurrentPositionSeconds(): Int =
        player?.let { ((it as ExoPlayerWrapper).delegate.currentPosition / 1000).toInt() } ?: -1

    /**
     * Throws NullPointerException if attachPlayer has not stored the provider.
     */
    override fun getPlaybackComponents(): r_2 =
        playerSession.mediaSourceFactory!!.provideDataSourceFactory()

    // =========================================================
    // Stream selection + playback start
    // =========================================================

    override fun selectStream(playableInfo: ExoPlayableInfo) {
        val defaults = playableInfo.defaults
        val tracks = playableInfo.tracks

        // No tracks: an error state carrying the start position is published and nothing is
        // loaded.
        if (tracks.isEmpty()) {
            publishState(PlayerErrorState(PlayerError.Undefine, playableInfo.fromPositionSec))
            return
        }

        // Only the first track's URL is resolved, and preferences are ignored on this path; the
        // result is delivered on the main thread.
        if (playableInfo.isNeedToResolve) {
            val resolveSingle = sourceResolver.loadSource(tracks.first().url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            val observer = (resolveSingle as io.reactivex.Single<String>).doOnSuccess { resolved -> Timber.d("loadSource: $resolved") }
                .subscribeBy(
                    onError = { publishState(PlayerErrorState(PlayerError.Undefine, playableInfo.fromPositionSec)) },
                    onSuccess = { url -> processStreamUrl(url, playableInfo) },
                )
            compositeDisposable.add(observer)
            return
        }

        val language = defaults.preferredAudioTrack
        val quality = defaults.preferredQualityIndex

        // sortedBy is stable and distinctBy keeps the first match, so each language keeps its
        // lowest qualityIndex track. For example, (en,2),(uk,0),(en,1) becomes (uk,0),(en,1).
        val languages = tracks
            .sortedBy { it.qualityIndex }
            .distinctBy { it.languageId }

        // Keeps the first track of each height in the original order, so a dropped duplicate can
        // never match below.
        val qualityGroups = tracks
            .distinctBy { it.resolutionHeight }

        // A negative quality matches by language alone. With a quality and a blank language, it
        // searches the height groups by index. Otherwise both language and quality must match one
        // track.
        val selectedTrack = if (quality < 0) {
            languages.firstOrNull { it.languageId == language }
        } else {
            if (language.isBlank()) {
                qualityGroups.firstOrNull { it.qualityIndex == quality }
            } else {
                tracks.firstOrNull { it.languageId == language && it.qualityIndex == quality }
            }
        }

        // The fallback is the first entry of languages, which exists because tracks is non-empty.
        // For example, a missing preferred language falls back to the lowest-index track in the
        // sorted list.
        val streamData = selectedTrack?.run {
            ExoStreamData(preferredQualityIndex = qualityIndex, url = selectedTrack.url, audioTrackId = languageId)
        } ?: languages.first().let {
            ExoStreamData(preferredQualityIndex = languages.first().qualityIndex, url = languages.first().url, audioTrackId = languages.first().languageId)
        }

        // When the fallback changed the language, the info passed on carries the language actually
        // chosen; a null id is stored as "".
        val needToSetTrack = defaults.preferredAudioTrack != streamData.audioTrackId
        val updatedInfo = if (needToSetTrack) {
            playableInfo.copy(defaults = defaults.copy(preferredAudioTrack = streamData.audioTrackId.orEmpty()))
        } else playableInfo

        processStreamUrl(streamData.url, updatedInfo)
    }

    override fun processStreamUrl(url: String, playableInfo: ExoPlayableInfo) {
        Timber.d("processStreamUrl: $url $playableInfo")
        // Also cancels a pending resolution when the URL is supplied directly.
        compositeDisposable.clear()
        // Runs first so the DRM error context and plugin session start are set before the source
        // is built.
        updatePlayableInfo(playableInfo)

        val fromPositionSec = playableInfo.fromPositionSec
        val holder = playerSession
        val factoryProvider = holder.subtitleRepository
        // The same bandwidth meter is reused as a transfer listener for media loads and, through
        // the factory below, for DRM requests.
        val transferListener = holder.mediaSourceFactory!!.provideBandwidthMeter() as androidx.media3.datasource.TransferListener
        val context = factoryProvider.context
        val upstreamFactory = factoryProvider.getDataSourceFactory(null)
        val defaultFactory = DefaultDataSource.Factory(context, upstreamFactory)
        var dataSourceFactory: androidx.media3.datasource.DataSource.Factory = defaultFactory
        defaultFactory.setTransferListener(transferListener)
        // This factory carries the transfer listener and serves DRM license requests set at the
        // DRM provider below.
        val drmDataSourceFactory = factoryProvider.getDataSourceFactory(transferListener)
        val loadErrorPolicy = LoadErrorPolicy()


        val plugins = holder.playerListeners.plugins
        val manifestStrategySelector = holder.manifestHelper
        val licenseMessageProvider = holder.analytics
        val debugFlowHolder = holder.telemetry

        // Resolve the manifest mime type, defaulting to HLS
        val strategy = manifestStrategySelector.strategyState.value as StringResolver?
        val mimeType = (strategy ?: ExtensionMimeResolver("m3u8")).resolve(url, playableInfo, this)

        val uri = Uri.parse(url)
        val clippingBuilder = s_2()
        val streamKeys = Collections.emptyList<Any>()
        val subtitleConfigurations = ImmutableList.of<Any>()
        val requestMetadata = RequestMetadata.EMPTY
        val mediaId = playableInfo.contentId
        val uriString = uri.toString()
        // DRM info is found by exact URL match, so a resolved URL that differs from every track
        // URL gets no DRM.
        val track = playableInfo.tracks.firstOrNull { it.url == uriString }
        val drmInfo = track?.drmInfo

        // DRM configuration only for AXION content
        val drmConfiguration = if (drmInfo != null && drmInfo.contentProvider == "AXION") {
            val config = licenseMessageProvider.getMockedDrmLicenseMessageConfig()
            // The ordinal of the debug flow value picks the license URL: 0 uses the track's URL, 1
            // builds a mock URL from the config, and any other ordinal throws.
            val licenseUrl = when ((debugFlowHolder.debugFlow.value as DrmLicenseSource).ordinal) {
                0 -> {
                    Timber.d("Used real licenseMessage")
                    drmInfo.licenceUrl
                }
                1 -> {
                    Timber.d("Used mocked licenseMessage")
                    LicenseUrls.buildMockLicenseUrl(config.mockUrl, config.mockLicense)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val drmBuilder = u_2.Builder(C.WIDEVINE_UUID)
            // A track without a license URL gets a null license URI.
            drmBuilder.setLicenseUri(if (licenseUrl == null) null else Uri.parse(licenseUrl))
            drmBuilder.build()
        } else {
            null
        }

        // The clipping builder is unmodified, so the item uses default clipping and empty request
        // metadata.
        var mediaItem = androidx.media3.common.MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(uri)
            .setMimeType(mimeType)
            .setDrmConfiguration(drmConfiguration)
            .setClippingConfiguration(clippingBuilder.build())
            .setRequestMetadata(requestMetadata)
            .build()
        // Each plugin receives the previous plugin's output, so plugin order decides the final
        // item; all item wrapping happens before the data source wrapping.
        for (plugin in plugins) {
            mediaItem = plugin.wrapSource(this, mediaItem)
        }
        for (plugin in plugins) {
            dataSourceFactory = plugin.wrapDecoder(this, dataSourceFactory)
        }

        // A fresh factory is built on each call; the error policy and DRM provider must be set
        // before createMediaSource.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)
        val drmSessionManagerProvider = DefaultDrmSessionManagerProvider()
        drmSessionManagerProvider.setDrmHttpDataSourceFactory(drmDataSourceFactory)
        mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)

        val currentPlayer = player
        // setMediaSources replaces the playlist with this single source; with no player, nothing
        // is loaded or started.
        if (currentPlayer != null) {
            val exoPlayer = (currentPlayer as ExoPlayerWrapper).delegate
            exoPlayer.setMediaSources(Collections.singletonList(mediaSource))
        }
        (player as ExoPlayerWrapper?)?.prepare()

        // Seconds become milliseconds, e.g. 90 gives 90 000; 0 seeks to the start and a negative
        // value skips the seek.
        if (fromPositionSec >= 0) {
            (player as ExoPlayerWrapper?)?.seekTo((fromPositionSec * 1000).toLong())
        }

        val shouldPlay = playWhenReady.get() && playableInfo.isAutoPlay
        val volumePlayer = player
        if (volumePlayer != null) {
            val exoPlayer = (volumePlayer as ExoPlayerWrapper).delegate
            // Constraining 1.0 to the range 0 to 1 gives 1.0, so every start resets the volume to
            // full.
            val volume = Util.constrainValue(1.0f, 0.0f, 1.0f)
            exoPlayer.volume = volume
        }
        // Set after prepare and seek, so playback begins at the requested position.
        player?.let { it.playWhenReady = shouldPlay }

        // The registry receives the final, plugin-wrapped media source.
        pluginRegistry.dispatch(this, mediaSource)
    }

    fun resume2() {
        // Only sets playWhenReady; it does not prepare again, so it needs media already loaded.
        player?.let { it.playWhenReady = true }
        Timber.d("resume()")
    }

    override fun stop2() {
        Timber.d("stop()")
        // Read before stop, so the published stopped state carries the position in seconds, or -1
        // without a player.
        val resumePos = getCurrentPositionSeconds()

        publishState(PlayerStoppedState(resumePos))
        (player as ExoPlayerWrapper?)?.stop()
    }

    override fun updatePlayableInfo(playableInfo: ExoPlayableInfo) {
        Timber.d("updatePlayableInfo: $playableInfo")
        this.playableInfo = playableInfo

        // An empty contentId is passed as null.
        val errorContext = DrmErrorContext(
            playableInfo.contentId.takeIf { it.isNotEmpty() },
            when (playableInfo.playType.ordinal) {
                0, 2 -> DrmPlaybackType.LIVE
                1, 3, 4 -> DrmPlaybackType.VOD
                else -> throw NoWhenBranchMatchedException()
            },
        )
        eventsListener.drmContext = errorContext
        // Every registry plugin gets onSessionStart on each update, which includes each
        // processStreamUrl call.
        for (plugin in pluginRegistry.plugins) {
            plugin.onSessionStart(this)
        }
    }

    /**
     * Always null, as is previousSegment.
     */
    override fun nextSegment(offset: Int): IntArray? = null

    override fun previousSegment(offset: Int): IntArray? = null
}
