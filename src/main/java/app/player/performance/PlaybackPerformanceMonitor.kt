/*
 * Package line. Holds an error code, asset id, playback type and message as one LogData value.
 */
package app.player.performance

import android.os.SystemClock
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Player.Commands
import androidx.media3.common.Player.PositionInfo
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.analytics.AnalyticsListener.Events
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import kotlinx.coroutines.flow.MutableStateFlow
import tv.oneplusone.player.core.performancemonitor.FallbackConfigProvider
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * fallbackConfigProvider.configState is read on every dropped-frames report rather than cached, so
 * a config change takes effect from the next report. While it holds null, reports are ignored
 * entirely.
 */
class PlaybackPerformanceMonitor(
    private val fallbackConfigProvider: FallbackConfigProvider,
) : AnalyticsListener {

    /**
     * Starts as null, and each report assigns a new DroppedFramesEvent. StateFlow skips a value
     * equal to its current one, so whether repeated reports reach collectors depends on
     * DroppedFramesEvent's equality.
     */
    val eventFlow = MutableStateFlow<DroppedFramesEvent?>(null)
    /**
     * Weak, so the monitor does not keep the player alive. It is read only at check time for
     * videoFormat; if it is empty or the format is null, the check resets the counters instead of
     * evaluating.
     */
    var playerRef: WeakReference<ExoPlayer?> = WeakReference(null)
    /**
     * Sum of dropped frames since the last check or reset, leaving out frames reported during the
     * cooldown.
     */
    private var accumulatedDroppedFrames: Long = 0
    /**
     * Set to the accumulated count just before an event is emitted, so collectors can read what
     * triggered it. Resets never clear it.
     */
    var droppedFramesAtReport: Long = 0
    /**
     * Start of the current measuring interval in elapsedRealtime milliseconds.
     */
    private var lastCheckTime: Long = 0
    /**
     * Time of the last reset; the cooldown is measured from here, and checks at the end of an
     * interval do not move it.
     */
    private var lastResetTime: Long = 0

    /**
     * Sets both timestamps at construction. Left at zero, nowMs minus zero would be the whole
     * uptime, and the cooldown would already count as passed on the first report.
     */
    init {
        resetCounters()
    }

    /**
     * Starts a fresh window and a fresh cooldown. It leaves droppedFramesAtReport and eventFlow
     * untouched. elapsedRealtime is monotonic, so wall-clock changes do not shift the window.
     */
    fun resetCounters() {
        lastCheckTime = SystemClock.elapsedRealtime()
        lastResetTime = lastCheckTime
        accumulatedDroppedFrames = 0
    }

    /**
     * Any state other than READY (idle, buffering, ended) resets. Playback therefore always
     * re-enters READY with a new cooldown running.
     */
    override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {
        if (state != Player.STATE_READY) {
            resetCounters()
        }
    }

    /**
     * Only pausing resets; resuming does not. The cooldown therefore runs from the pause, and
     * after a pause longer than cooldownMs, drops right after resuming are counted at once.
     */
    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        if (!isPlaying) {
            resetCounters()
        }
    }

    /**
     * Seeks and every other discontinuity reason reset, so frames dropped around a jump are not
     * counted.
     */
    override fun onPositionDiscontinuity(
        eventTime: EventTime,
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int,
    ) {
        resetCounters()
    }

    /**
     * Runs the cooldown, accumulate and check steps in that order for each report ExoPlayer
     * delivers.
     */
    override fun onDroppedVideoFrames(
        eventTime: EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        // A null config drops the report without touching any counter.
        val config = fallbackConfigProvider.configState.value ?: return
        val nowMs = SystemClock.elapsedRealtime()

        // Initial cooldown after each reset
        if (nowMs - lastResetTime < config.cooldownMs) {
            // Moving the interval start forward during the cooldown means the first interval is
            // measured from the last report inside the cooldown, not from the reset.
            lastCheckTime = nowMs
            return
        }

        // Added before the interval test, so the report that closes an interval is counted in that
        // interval.
        accumulatedDroppedFrames += droppedFrames

        val intervalMs = nowMs - lastCheckTime
        // Until checkIntervalMs has passed, reports only accumulate. If the re-read config is
        // null, the method returns without clearing anything, so the count and interval keep
        // growing until config returns.
        if (intervalMs >= config.checkIntervalMs) {
            // read config again; the threshold below comes from this fresh value
            val currentConfig = fallbackConfigProvider.configState.value ?: return
            // With no player or no video format, the accumulated drops are discarded by a reset
            // rather than judged.
            val currentFormat = playerRef.get()?.videoFormat ?: run {
                resetCounters()
                return
            }

            // A zero or negative frame rate, such as an unset one, falls back to 30 fps.
            val fps = if (currentFormat.frameRate > 0f) currentFormat.frameRate else 30f
            // Expected frames for the interval. For example, 5000 ms at 25 fps gives 125.0.
            val totalFrames = (intervalMs / 1000.0) * fps

            // The guard can only fail when the interval is zero, which requires checkIntervalMs
            // not to be positive.
            if (totalFrames > 0) {
                // Long divided by Double gives a Double. For example, 20 dropped of 125 expected
                // gives 0.16.
                val ratio = accumulatedDroppedFrames / totalFrames
                // Strictly greater: a ratio exactly at the threshold does not report.
                if (ratio > currentConfig.droppedFrameRatioThreshold) {
                    // Only frames taller than 1080 or wider than 1920 report. A 1920x1080 stream
                    // never reports, while 3840x2160 does. Smaller formats still fall through to
                    // the window restart below.
                    if (currentFormat.height > 1080 || currentFormat.width > 1920) {
                        // Assigned before the flow value, so the count is already set when
                        // collectors observe the event.
                        droppedFramesAtReport = accumulatedDroppedFrames
                        eventFlow.value = DroppedFramesEvent()
                    }
                }
            }

            // Reached after every evaluated interval, reported or not. This starts the next
            // interval without a new cooldown, because lastResetTime is unchanged.
            accumulatedDroppedFrames = 0
            lastCheckTime = nowMs
        }
    }

    /**
     * The batched callback is ignored; all logic lives in the individual callbacks above.
     */
    override fun onEvents(player: Player, events: Events) = Unit

    // <editor-fold desc="Miscellaneous">
    override fun onVideoCodecError(
        eventTime: EventTime,
        error: Exception
    ) {
    }

    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
    }

    /**
     * Size changes are not tracked; the resolution test reads videoFormat from playerRef at each
     * check instead.
     */
    override fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) {
    }

    override fun onPlayerErrorChanged(eventTime: EventTime, error: PlaybackException?) {
    }

    override fun onRepeatModeChanged(eventTime: EventTime, repeatMode: Int) {
    }

    override fun onShuffleModeChanged(eventTime: EventTime, shuffleModeEnabled: Boolean) {
    }

    override fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {
    }

    override fun onDrmSessionAcquired(eventTime: EventTime, state: Int) {
    }

    override fun onDrmSessionAcquired(eventTime: EventTime) {
    }

    override fun onDrmKeysLoaded(eventTime: EventTime) {
    }

    override fun onDrmKeysRestored(eventTime: EventTime) {
    }

    override fun onPlaybackParametersChanged(
        eventTime: EventTime,
        playbackParameters: PlaybackParameters,
    ) {
    }

    override fun onDownstreamFormatChanged(
        eventTime: EventTime,
        mediaLoadData: MediaLoadData
    ) {
    }

    override fun onBandwidthEstimate(
        eventTime: EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long,
    ) {
    }

    override fun onAudioDecoderReleased(eventTime: EventTime, decoderName: String) {
    }

    override fun onAudioCodecError(eventTime: EventTime, error: Exception) {
    }

    override fun onAudioDisabled(
        eventTime: EventTime,
        decoderCounters: DecoderCounters,
    ) {
    }

    override fun onAudioEnabled(
        eventTime: EventTime,
        decoderCounters: DecoderCounters,
    ) {
    }

    override fun onAudioDecoderInitialized(
        eventTime: EventTime,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
    }

    override fun onAudioInputFormatChanged(
        eventTime: EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
    }

    override fun onVolumeChanged(eventTime: EventTime, volume: Float) {
    }

    override fun onSurfaceSizeChanged(eventTime: EventTime, width: Int, height: Int) {
    }

    /**
     * The first rendered frame neither ends nor restarts the cooldown; only resetCounters does
     * that.
     */
    override fun onRenderedFirstFrame(eventTime: EventTime, output: Any, renderTimeMs: Long) {
    }

    override fun onVideoDecoderReleased(eventTime: EventTime, decoderName: String) {
    }

    override fun onVideoDisabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
    }

    override fun onVideoEnabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
    }

    override fun onVideoDecoderInitialized(
        eventTime: EventTime,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
    }

    /**
     * A format switch does not reset the window. Drops counted under the old format are judged
     * against the format current at check time.
     */
    override fun onVideoInputFormatChanged(
        eventTime: EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
    }

    override fun onVideoFrameProcessingOffset(
        eventTime: EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int,
    ) {
    }

    override fun onCues(eventTime: EventTime, cueGroup: CueGroup) {
    }

    override fun onMetadata(eventTime: EventTime, metadata: Metadata) {
    }
    // </editor-fold>

    // <editor-fold desc="Unused AnalyticsListener members">
    override fun onPlayerReleased(eventTime: EventTime) = Unit

    override fun onPlayerStateChanged(
        eventTime: EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) = Unit

    override fun onPlaybackSuppressionReasonChanged(
        eventTime: EventTime,
        playbackSuppressionReason: Int
    ) = Unit
    override fun onIsLoadingChanged(eventTime: EventTime, isLoading: Boolean) = Unit
    override fun onAvailableCommandsChanged(eventTime: EventTime, availableCommands: Commands) = Unit
    override fun onTimelineChanged(eventTime: EventTime, reason: Int) = Unit
    override fun onLoadingChanged(eventTime: EventTime, isLoading: Boolean) = Unit
    override fun onMediaItemTransition(eventTime: EventTime, mediaItem: MediaItem?, reason: Int) =
        Unit
    override fun onMediaMetadataChanged(eventTime: EventTime, mediaMetadata: MediaMetadata) = Unit
    override fun onPlayWhenReadyChanged(eventTime: EventTime, playWhenReady: Boolean, reason: Int) =
        Unit
    /**
     * This two-argument overload does nothing. Resets come only from the three-argument
     * onPositionDiscontinuity above.
     */
    override fun onPositionDiscontinuity(eventTime: EventTime, reason: Int) = Unit
    override fun onRendererReadyChanged(
        eventTime: EventTime,
        rendererIndex: Int,
        rendererTrackType: Int,
        rendererReady: Boolean
    ) = Unit

    override fun onLoadCanceled(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) = Unit

    override fun onLoadCompleted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) = Unit

    override fun onLoadStarted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) = Unit

    override fun onLoadStarted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) = Unit

    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) = Unit

    override fun onUpstreamDiscarded(eventTime: EventTime, mediaLoadData: MediaLoadData) = Unit

    fun onDroppedSeeksWhileScrubbing(eventTime: EventTime, droppedSeeks: Int) = Unit

    override fun onSeekStarted(eventTime: EventTime) = Unit

    override fun onSkipSilenceEnabledChanged(eventTime: EventTime, skipSilenceEnabled: Boolean) =
        Unit

    override fun onAudioSessionIdChanged(eventTime: EventTime, audioSessionId: Int) = Unit

    override fun onAudioPositionAdvancing(eventTime: EventTime, playoutStartSystemTimeMs: Long) =
        Unit

    override fun onAudioUnderrun(
        eventTime: EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) = Unit

    override fun onVideoDecoderInitialized(
        eventTime: EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) = Unit

    override fun onCues(eventTime: EventTime, cues: List<Cue>) = Unit

    override fun onDrmSessionManagerError(eventTime: EventTime, error: Exception) = Unit

    override fun onDrmSessionReleased(eventTime: EventTime) = Unit

    override fun onAudioDecoderInitialized(
        eventTime: EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) = Unit

    override fun onAudioTrackInitialized(eventTime: EventTime, audioTrackConfig: AudioTrackConfig) =
        Unit

    override fun onAudioTrackReleased(eventTime: EventTime, audioTrackConfig: AudioTrackConfig) =
        Unit

    override fun onAudioSinkError(eventTime: EventTime, audioSinkError: Exception) = Unit

    override fun onVideoSizeChanged(
        eventTime: EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) = Unit

    override fun onTrackSelectionParametersChanged(
        eventTime: EventTime,
        parameters: TrackSelectionParameters
    ) = Unit
    // </editor-fold>
}
