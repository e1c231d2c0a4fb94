package loadcontrol

import androidx.media3.exoplayer.analytics.PlayerId
import app.dispatch.DispatchInvoker
import androidx.media3.common.util.Log as Logger
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.TrackGroupArray as VideoTrackGroup
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.LoadControl.Parameters as LoadParameters
import androidx.media3.exoplayer.trackselection.ExoTrackSelection as TrackSelection
import androidx.media3.exoplayer.upstream.Allocator

/**
 * A [LoadControl] that fully replaces buffering behavior of the underlying [delegate] whenever
 * [shouldBlock] returns true.
 *
 * While active (i.e. while [shouldBlock] is true):
 * - [shouldStartPlayback] and [shouldContinueLoading] both return false, so the player stays in
 *   buffering state and never pulls new data.
 * - [onStopped] is still forwarded to the [delegate].
 *
 * All other hooks (tracks selection, prepared/released, back-buffer handling, allocator
 * forwarding) remain delegated.
 */
internal class GatedLoadControl(
    private val delegate: LoadControl,
    private val shouldBlock: DispatchInvoker,
) : LoadControl {

    override fun shouldStartPlayback(parameters: LoadParameters): Boolean {
        // While blocked, playback never starts and the delegate is not consulted, so its state
        // does not advance.
        if (shouldBlock.invoke() == true) return false
        return delegate.shouldStartPlayback(parameters)
    }

    override fun shouldContinueLoading(parameters: LoadParameters): Boolean {
        // Refusing to load keeps the player buffering until shouldBlock turns false.
        if (shouldBlock.invoke() == true) return false
        return delegate.shouldContinueLoading(parameters)
    }

    override fun onStopped(playerId: PlayerId) {
        // Forwarded even while blocked so the delegate can reset its state.
        delegate.onStopped(playerId)
    }

    override fun retainBackBufferFromKeyframe(playerId: PlayerId): Boolean =
        delegate.retainBackBufferFromKeyframe(playerId)

    /**
     * Track selections are forwarded even while blocked so the delegate sizes its buffer correctly
     * once released.
     */
    override fun onTracksSelected(
        parameters: LoadParameters,
        trackGroups: VideoTrackGroup,
        trackSelections: Array<out TrackSelection?>,
    ) = delegate.onTracksSelected(parameters, trackGroups, trackSelections)

    override fun getAllocator(): Allocator =
        delegate.getAllocator()

    override fun onPrepared(playerId: PlayerId) = delegate.onPrepared(playerId)

    override fun onReleased(playerId: PlayerId) = delegate.onReleased(playerId)

    override fun shouldContinuePreloading(
        timeline: androidx.media3.common.Timeline,
        mediaPeriodId: MediaPeriodId,
        timeUs: Long,
    ): Boolean {
        // Preloading is always refused regardless of shouldBlock; the call only logs.
        Logger.w("LoadControl", "shouldContinuePreloading needs to be implemented when playlist preloading is enabled")
        return false
    }

    override fun getBackBufferDurationUs(playerId: PlayerId): Long =
        delegate.getBackBufferDurationUs(playerId)
}
