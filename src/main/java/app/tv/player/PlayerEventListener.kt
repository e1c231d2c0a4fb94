/*
 * Translates Media3 player callbacks into app playback states and bus events. Playback-state and
 * is-playing callbacks publish playing, paused, idle, buffering or ended states through the state
 * holder. Each carries the position in seconds from the playback controller. Errors are first
 * offered to the registered plugins. Any that none of them takes become a DRM, expired-stream,
 * geo-block or undefined error state. Timeline and track changes are posted on the event bus as
 * stream info, manifest and track events, and most other listener callbacks are empty.
 */
package app.tv.player

import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.util.Rational
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import app.audio.ConsumerAdapter
import app.dialog2.ActionEventHandler
import app.drm.DrmErrorHelper
import timber.log.Timber
import app.model2.DefaultState
import app.model2.ErrorState
import app.model2.EventBus
import app.model2.ManifestReadyEvent
import app.model2.ManifestUpdateEvent
import app.model2.TrackEvent
import app.model2.WrappedState
import app.playback.error.BufferingState
import app.playback.error.EndedState
import app.playback.error.IdleState
import app.playback.error.PausedState
import app.playback.error.PlayerErrorState
import app.playback.error.PlayingState
import app.playback.error.StreamExpiredState
import app.playback.streaminfo.StreamInfo
import app.player.plugin.PlayerPluginRegistry
import app.player2.ExoPlayerWrapper
import com.ixdezo.android.domain.exception.DrmError
import com.ixdezo.android.domain.exception.RemoteServerError
import player.controller.PlaybackController
import tv.oneplusone.player.core.error.DrmErrorContext
import tv.oneplusone.player.core.error.PlayerError
import tv.oneplusone.player.core.timeline.StreamInfoChangeReason

class PlayerEventListener(
    val pluginRegistry: PlayerPluginRegistry,
    val stateHolder: PlaybackController,
    val playerProvider: PlaybackController,
    val eventSink: EventBus,
    drmErrorHelper: DrmErrorHelper
) : Player.Listener {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Reused holder that each non-empty timeline change fills with window 0; the StreamInfo fields
     * further down read duration, manifest and position from it.
     */
    val window = Timeline.Window()
    var drmContext: DrmErrorContext = DrmErrorContext.DEFAULT
    /**
     * Latest ticker subscription, disposed before a new one takes its place.
     */
    private var ticker: io.reactivex.disposables.Disposable? = null

    /**
     * True only when a player exists, its ExoPlayer delegate is neither idle nor ended, and
     * playWhenReady is set, so buffering with playWhenReady counts as active. The player is cast
     * to ExoPlayerWrapper, so any other Player implementation throws ClassCastException here.
     */
    fun isPlaybackActive(): Boolean {
        val player = playerProvider.player
        if (player != null) {
            val exoPlayer = (player as ExoPlayerWrapper).delegate
            if (exoPlayer.playbackState != Player.STATE_IDLE && exoPlayer.playbackState != Player.STATE_ENDED && exoPlayer.playWhenReady) {
                return true
            }
        }
        return false
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    /**
     * Starting to play publishes PlayingState at the current position. Stopping publishes
     * PausedState only when the last state was PlayingState, so a non-playing state already
     * published is not overwritten.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val controller = playerProvider
        val holder: PlayerStateHolder = stateHolder
        if (isPlaying) {
            holder.publishState(PlayingState(controller.getCurrentPositionSeconds()))
            return
        }
        if (holder.currentState is PlayingState) {
            holder.publishState(PausedState(controller.getCurrentPositionSeconds()))
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackStateChanged(i: Int) {
        // Label used only for the log line; unknown values fall back to the raw number.
        val logStateValue = when (i) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> i.toString()
        }
        logState(" onPlayerStateChanged = $logStateValue")
        val holder: PlayerStateHolder = stateHolder
        when (i) {
            Player.STATE_IDLE -> {
                val lastState = holder.currentState
                // An idle transition after an error keeps the PlayerErrorState published and only
                // logs the failure's class name; any other idle transition publishes IdleState(0).
                if (lastState !is PlayerErrorState) {
                    holder.publishState(IdleState(0))
                    return
                }
                logState("lastState = " + lastState.failure.javaClass.kotlin.simpleName)
            }
            // Buffering and ended states are published with position 0, not the current position.
            Player.STATE_BUFFERING -> holder.publishState(BufferingState(0))
            Player.STATE_READY -> {
                // Ready maps to PlayingState when active, to PausedState when the last state was
                // playing, and otherwise to IdleState(0). For example, a stream prepared from idle
                // with playWhenReady false ends up as IdleState.
                if (isPlaybackActive()) {
                    holder.publishState(PlayingState(playerProvider.getCurrentPositionSeconds()))
                } else {
                    if (holder.currentState is PlayingState) {
                        holder.publishState(PausedState(playerProvider.getCurrentPositionSeconds()))
                    } else {
                        holder.publishState(IdleState(0))
                    }
                }
                // A new ticker replaces any earlier one on every ready transition while active;
                // tickers are also held in the disposables until that container is cleared.
                if (isPlaybackActive()) {
                    // The interval emits on the main thread, and the filter drops any tick while
                    // playback is not active. The subscription itself stays alive until it is
                    // disposed.
                    Timber.d("Start repeater")
                    // Ticks every second while playback is active
                    val ticks = io.reactivex.Observable.interval(1000L, java.util.concurrent.TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .filter { isPlaybackActive() }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    val tickHandler = ActionEventHandler(this, 24)
                    ticker?.dispose()
                    val disposable = ticks.subscribe(ConsumerAdapter(20, tickHandler))
                    ticker = disposable
                    disposables.add(disposable)
                }
            }
            Player.STATE_ENDED -> holder.publishState(EndedState(0))
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Handling runs in a fixed order and the first match returns: plugins, then falling behind the
     * live window, then DRM-type errors, then HTTP response codes.
     */
    override fun onPlayerError(error: PlaybackException) {
        val errorCode = error.errorCode
        logState("onPlayerError = $errorCode/${error.message}")
        var isHandled = false
        // The loop stops at the first plugin whose shouldRetry returns true, and later plugins are
        // not asked.
        for (plugin in pluginRegistry.plugins) {
            isHandled = plugin.shouldRetry(playerProvider, error)
            if (isHandled) {
                break
            }
        }
        if (isHandled) {
            logState("onPlayerError = handled by plugins")
            return
        }
        // Falling behind the live window posts DefaultState on the event bus instead of publishing
        // an error state.
        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            eventSink.post(DefaultState())
            return
        }
        // The DRM path is taken when the direct cause is a DrmSessionException, any throwable in
        // the cause chain is a MediaCodec.CryptoException, or the error code is listed in
        // ErrorCodes.errorCodes.
        val isNonSideEffect = (error.cause is DrmSessionException)
                || generateSequence<Throwable>(error) { it.cause }.any { it is MediaCodec.CryptoException }
                || ErrorCodes.errorCodes.contains(errorCode)
        val holder: PlayerStateHolder = stateHolder
        if (isNonSideEffect) {
            val position = playerProvider.getCurrentPositionSeconds()
            // The list starts with the error itself, followed by each nested cause.
            val causes = generateSequence<Throwable>(error) { it.cause }.toList()
            val isUnsupported = causes.any { it is UnsupportedDrmException }
            val isRejected = causes.any { throwable ->
                when (throwable) {
                    is DeniedByServerException,
                    is MediaDrm.MediaDrmStateException,
                    is MediaDrmCallbackException
                        -> true
                    else -> false
                }
            }
            val isKnownCode = DrmErrorHelper.genericErrorCodes.contains(errorCode)
            // Unsupported DRM takes precedence over server rejection, which takes precedence over
            // a known generic code. For example, a chain holding both UnsupportedDrmException and
            // DeniedByServerException yields DeviceNotSupported. Anything else is Unknown, and
            // every variant carries the code and DrmErrorHelper's description.
            val drmHandledError: DrmError.Player = if (isUnsupported) {
                DrmError.Player.DeviceNotSupported(errorCode, DrmErrorHelper.describe(error))
            } else if (isRejected) {
                DrmError.Player.Generic(errorCode, DrmErrorHelper.describe(error))
            } else if (isKnownCode) {
                DrmError.Player.Generic(errorCode, DrmErrorHelper.describe(error))
            } else {
                DrmError.Player.Unknown(errorCode, DrmErrorHelper.describe(error))
            }
            val playerError = PlayerError.Drm(drmHandledError)
            val errorState = PlayerErrorState(playerError, position)
            holder.publishState(errorState)
            return
        }
        // Only the direct cause is checked for an HTTP status. An InvalidResponseCodeException
        // nested deeper gives null and ends as Undefine.
        val responseCode = (error.cause as? InvalidResponseCodeException)?.responseCode
        if (responseCode == 403) {
            // A Timber tag set this way applies only to the next log call.
            val logger = Timber.Forest
            logger.tag("StreamAliveKeeper")
            logger.w("403 error code")
            // A 403 response is treated as an expired stream and published as StreamExpiredState
            // at the current position.
            holder.publishState(StreamExpiredState(playerProvider.getCurrentPositionSeconds()))
        } else if (responseCode == 451) {
            // A 451 response becomes a geo-block error; a null message is passed as an empty
            // string.
            val remoteErrorState = PlayerErrorState(RemoteServerError.PlayerGeoBlockedError(error.message.orEmpty()), playerProvider.getCurrentPositionSeconds())
            holder.publishState(remoteErrorState)
        } else {
            // Every remaining error is published as Undefine at the current position.
            val undefineErrorState = PlayerErrorState(PlayerError.Undefine, playerProvider.getCurrentPositionSeconds())
            holder.publishState(undefineErrorState)
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * Window 0 is read into the shared window; an empty timeline is skipped.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        if (timeline.isEmpty) return
        timeline.getWindow(0, window)
        // Playlist changes map to PREPARED and source updates to DYNAMIC; every other reason maps
        // to UNKNOWN.
        val reasonAsStreamInfoReason: StreamInfoChangeReason = if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED)
            StreamInfoChangeReason.PREPARED
        else if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            StreamInfoChangeReason.DYNAMIC
        } else {
            StreamInfoChangeReason.UNKNOWN
        }
        // Only dynamic source updates post a manifest: HLS as ManifestUpdateEvent and DASH as
        // ManifestReadyEvent. Other manifest types post nothing.
        if (reasonAsStreamInfoReason == StreamInfoChangeReason.DYNAMIC) {
            val dynamicWindow = Timeline.Window()
            timeline.getWindow(0, dynamicWindow)
            when (val manifest = dynamicWindow.manifest) {
                is androidx.media3.exoplayer.hls.HlsManifest -> eventSink.post(ManifestUpdateEvent(manifest))
                is androidx.media3.exoplayer.dash.manifest.DashManifest -> eventSink.post(ManifestReadyEvent(manifest))
            }
        }
        // When there is no player, no StreamInfo is posted.
        playerProvider.player?.let { player2 ->
            val startTime = (player2 as ExoPlayerWrapper).delegate.currentPosition
            // Segment duration and the end-tag flag come only from an HLS manifest. Dividing
            // targetDurationUs by 1000 gives milliseconds, for example 6000000 becomes 6000. Any
            // other manifest gives null and false.
            val manifestConfig = window.manifest as? androidx.media3.exoplayer.hls.HlsManifest
            val (segmentDuration, hasLastSegment) = if (manifestConfig != null) {
                Pair(manifestConfig.mediaPlaylist.targetDurationUs / 1000, manifestConfig.mediaPlaylist.hasEndTag)
            } else {
                Pair(null, false)
            }
            // Duration and default position are converted from microseconds to milliseconds, and
            // usToMs leaves C.TIME_UNSET unchanged. startTime is the delegate's current position,
            // already in milliseconds.
            val streamInfo = StreamInfo(
                reasonAsStreamInfoReason,
                segmentDuration,
                androidx.media3.common.util.Util.usToMs(window.durationUs),
                startTime,
                hasLastSegment,
                window.isDynamic,
                androidx.media3.common.util.Util.usToMs(window.defaultPositionUs)
            )
            eventSink.post(WrappedState(streamInfo))
        }
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {
        // Every plugin sees the new tracks before the TrackEvent is posted.
        for (plugin in pluginRegistry.plugins) {
            plugin.onMediaLoad(playerProvider, tracks)
        }
        val trackEvent = TrackEvent(tracks)
        eventSink.post(trackEvent)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val width = videoSize.width
        val height = videoSize.height
        Rational(width, height)
        // Posts an ErrorState on eventSink first, then the new width and height on the state
        // holder's own event bus.
        eventSink.post(ErrorState())
        stateHolder.eventBus.post(playerevents.VideoSizeChangedEvent(width, height))
    }

    override fun onVolumeChanged(volume: Float) {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers; each call tags its single
         * debug line with PLAYER_STATE.
         */
        @JvmStatic
        fun logState(message: String) {
            val logger = Timber.Forest
            logger.tag("PLAYER_STATE")
            logger.d(message)
        }
    }
}
