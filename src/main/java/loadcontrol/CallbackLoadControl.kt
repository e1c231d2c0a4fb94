package loadcontrol

import androidx.media3.exoplayer.analytics.PlayerId
import app.logging.Logger2 as Logger
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.TrackGroupArray as VideoTrackGroup
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.LoadControl.Parameters as LoadParameters
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.Allocator

/**
 * LoadControl implementation,
 * which can be used to send callback updates, after [delegate] will be called.
 * @param delegate actual implemented [LoadControl]
 * @param onBufferedDuration receives the allocator's total allocated size
 * @param onPlaybackPosition the running playback position update
 */
internal class CallbackLoadControl(
    private val delegate: LoadControl,
    /**
     * Callback that will be called on each loading check
     * with the allocator's total allocated size.
     */
    private val onBufferedDuration: (Long) -> Unit,
    /**
     * Callback that will be called on each loading check
     * with the latest playback position in microseconds.
     */
    private val onPlaybackPosition: (Long) -> Unit,
) : LoadControl {

    override fun shouldContinueLoading(parameters: LoadParameters): Boolean {
        // The delegate's decision is returned unchanged; the callbacks only observe it.
        return delegate.shouldContinueLoading(parameters)
            .also {
                // Reports the allocator's byte count, not a time, despite the callback name.
                val bufferedDuration = (getAllocator().totalBytesAllocated).toLong()
                // Both callbacks run on every loading check, after the delegate has been asked,
                // whatever it answered.
                handleBufferChange(bufferedDuration, parameters.playbackPositionUs)
            }
    }

    override fun retainBackBufferFromKeyframe(playerId: PlayerId): Boolean =
        delegate.retainBackBufferFromKeyframe(playerId)

    override fun onTracksSelected(
        loadParameters: LoadParameters,
        trackGroups: VideoTrackGroup,
        trackSelections: Array<out ExoTrackSelection>
    ) {
        delegate.onTracksSelected(loadParameters, trackGroups, trackSelections)
    }

    override fun getAllocator(): Allocator =
        delegate.getAllocator()

    override fun onPrepared(playerId: PlayerId) =
        delegate.onPrepared(playerId)

    override fun shouldStartPlayback(parameters: LoadParameters): Boolean =
        delegate.shouldStartPlayback(parameters)

    override fun onReleased(playerId: PlayerId) {
        delegate.onReleased(playerId)
    }

    override fun onStopped(playerId: PlayerId) {
        delegate.onStopped(playerId)
    }

    override fun getBackBufferDurationUs(playerId: PlayerId): Long {
        return delegate.getBackBufferDurationUs(playerId)
    }

    override fun shouldContinuePreloading(
        timeline: Timeline,
        mediaPeriodId: MediaPeriodId,
        timeUs: Long,
    ): Boolean {
        // Preloading is never allowed here; the call only logs and refuses.
        Logger.tag("LoadControl").info("shouldContinuePreloading needs to be implemented when playlist preloading is enabled")
        return false
    }

    /**
     * Handles the buffer size change.
     * @param bufferedDuration the allocator's total allocated size.
     */
    private fun handleBufferChange(
        bufferedDuration: Long,
        playbackPositionUs: Long,
    ) {
        // Size is reported before position, so listeners see them in that order on every check.
        onBufferedDuration(bufferedDuration)
        onPlaybackPosition(playbackPositionUs)
    }
}
