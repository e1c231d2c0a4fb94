/*
 * Keeps the player's seek bar, time label and live-edge markers in step with playback of a live
 * stream, and runs stepwise seeking driven by repeated presses. The position, duration and live
 * edge are pushed in by the caller. updatePosition and seekByStep turn them into seek-bar progress
 * scaled to 0..Int.MAX_VALUE, and store it in liveWindow.lastProgress for updateLiveEdgeMarkers to
 * read. startSeek must run before seekByStep has any effect on playback: it pauses the player and
 * sets up the step state, and stopSeek later applies the pending position and resumes. seekState
 * carries the press timing that makes repeated presses take larger steps.
 */
package app.playback.live

import androidx.appcompat.widget.AppCompatTextView
import app.ui.focus.DispatchAdapter
import app.time.TimeFormatter
import timber.log.Timber
import app.playback.controls.HideControlsTimer
import app.playback.hint.HideSeekHintTask
import app.playback.seek.SeekState
import app.playback.window.LiveWindow
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.widget.AppSeekBar
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker
import java.util.Timer

class SeekInLiveController(val seekState: SeekState) {
    /**
     * Long.MIN_VALUE means not yet known; every use checks duration > 0 first, so an unset
     * duration gives zero progress or stops a seek from starting.
     */
    var duration: Long = Long.MIN_VALUE
    /**
     * Starting at Long.MIN_VALUE makes the first updatePosition always see a change and write the
     * time label.
     */
    var position: Long = Long.MIN_VALUE
    var liveEdge: Long = Long.MIN_VALUE
    var controls: AbstractControlGlueFragment<*>? = null
    /**
     * Null until the caller sets it; startSeek refuses to start without it, and stopSeek then
     * skips the player work.
     */
    var liveSeek: HideControlsTimer? = null
    var seeking: Boolean = false
    var playerRef: DispatchAdapter? = null
    var lastLocation: LastLocationTracker? = null

    var liveWindow: LiveWindow = LiveWindow()

    /**
     * Returns to the unset state, but lastLocation, liveWindow and seekState are kept as they are.
     */
    fun reset() {
        duration = Long.MIN_VALUE
        position = Long.MIN_VALUE
        liveEdge = Long.MIN_VALUE
        controls = null
        liveSeek = null
        seeking = false
        playerRef = null
    }

    fun updatePosition(showControlsAtPosition: Boolean, position: Long) {
        // The time label is only reformatted when the position actually changes.
        if (position != this.position) {
            this.position = position
            this.controls?.let { controls ->
                val time = TimeFormatter.formatDuration(position)
                controls.seekBarBinding?.let { binding ->
                    (binding.currentTimeView as AppCompatTextView).text = time
                }
            }
        }

        // While a seek is under way, or while liveWindow reports playing, the seek bar is left
        // alone, so a seek target set by seekByStep is not overwritten.
        if (!seeking && !liveWindow.isPlaying) {
            val duration = this.duration
            // Example: position 30000 and duration 120000 give 0.25 × 2147483647, which truncates
            // to 536870911. A duration of zero or less gives 0, so the division never runs.
            val progress = if (duration > 0L) (this.position.toDouble() / duration * Int.MAX_VALUE).toInt() else 0
            controls?.let { controls ->
                controls.seekBarBinding?.let { binding ->
                    (binding.seekBar as AppSeekBar).setProgress(progress)
                }
            }
            lastLocation?.onSeekChanged(this.position, seeking, showControlsAtPosition)
            liveWindow.lastProgress = progress
        }
        // Runs on every call, even when the seek bar was not updated, and then works from the last
        // stored progress.
        updateLiveEdgeMarkers()
    }

    /**
     * Returns false only when nothing can seek: no liveSeek, controls disabled, or no positive
     * duration. A call made while already seeking does nothing and still returns true.
     */
    fun startSeek(): Boolean {
        if (!seeking) {
            val liveSeek = this.liveSeek
            var playing = false
            if (liveSeek == null || !liveSeek.fragment.controlsEnabled || duration <= 0L) {
                return false
            }
            this.seeking = true
            liveSeek.isSeeking = true
            // Must be read before the pause below, or it would always come out true. stopSeek uses
            // it to decide whether to resume.
            liveSeek.wasPaused = !liveSeek.fragment.isPlaying()
            // Stops the player wrapper's own progress updates while seeking. stopSeek turns them
            // back on.
            liveSeek.fragment.playerWrapper?.setProgressUpdatingEnabled(false)
            if (liveSeek.fragment.isPlaying()) {
                liveSeek.fragment.pausePlayback()
            }
            liveSeek.fragment.onSeekStarted()
            // -1 means no target has been chosen; stopSeek only seeks the player when this is zero
            // or more.
            liveSeek.pendingPosition = -1L
            liveSeek.fragment.seekOverlay?.let { overlay ->
                val timer = Timer()
                // Hides the seek hint after 1500 ms. The timer is kept on the overlay.
                timer.schedule(HideSeekHintTask(overlay), 1500L)
                overlay.timer = timer
            }

            seekState.index = 0
            seekState.stamp = 0L
            seekState.start = 0L
            // Marks the start of this seek, so seekByStep measures step growth from here.
            seekState.start = System.currentTimeMillis()

            controls?.let {
                val playerRef = this.playerRef
                if (playerRef != null) {
                    // Playback state comes from the player reference's target fragment; it stays
                    // false when there is no reference.
                    playing = (playerRef.target as AbstractControlGlueFragment<*>).isPlaying()
                }
                it.seekBarBinding?.let { binding ->
                    (binding.seekBar as AppSeekBar).setPlaybackState(playing)
                }
            }
            controls?.setControlsHidden(true)
        }
        return true
    }

    fun stopSeek(flag: Boolean) {
        val logger = Timber.Forest
        logger.tag("SeekInLive")
        logger.d("stopSeek: %s", flag)
        // A call made when no seek is running returns here at once.
        if (!seeking) return
        this.seeking = false

        // Clears the step timing so the next seek starts again at the smallest step.
        seekState.index = 0
        seekState.stamp = 0L
        seekState.start = 0L

        liveSeek?.let { liveSeek ->
            // The seek's end restarts the countdown that hides the controls.
            liveSeek.fragment.getControlGlueManagers().timerManager.restartTimer(!liveSeek.wasPaused)
            val pendingPosition = liveSeek.pendingPosition
            if (pendingPosition >= 0L) {
                liveSeek.fragment.playerWrapper?.let { adapter ->
                    val player = adapter.player
                    // Jumps within the current media item to the chosen position, then lets the
                    // wrapper report progress again.
                    player.seekTo(player.currentMediaItemIndex, pendingPosition)
                    adapter.setProgressUpdatingEnabled(true)
                }
            }
            liveSeek.isSeeking = false
            // Resumes only if playback was running when startSeek began. Otherwise it only
            // restores progress updates and refreshes the playback state.
            if (!liveSeek.wasPaused) {
                liveSeek.fragment.startPlayback()
            } else {
                liveSeek.fragment.playerWrapper?.setProgressUpdatingEnabled(true)
                liveSeek.fragment.playerWrapper?.updatePlaybackState()
            }
        }

        controls?.let { controls ->
            val playing = playerRef?.let { (it.target as AbstractControlGlueFragment<*>).isPlaying() } ?: false
            controls.seekBarBinding?.let { binding ->
                (binding.seekBar as AppSeekBar).setPlaybackState(playing)
            }
        }
        controls?.setControlsHidden(false)
    }

    fun updateLiveEdgeMarkers() {
        val controls = this.controls ?: return

        val window = liveWindow
        // An edgeProgress of zero or less means the edge is taken as the end of the bar.
        val maxProgress = if (window.edgeProgress > 0) window.edgeProgress else Int.MAX_VALUE
        // Share of the bar between the last progress and the edge. Example: no edge and
        // lastProgress at half of Int.MAX_VALUE give 0.5, which marks the bar as behind the edge
        // when edgeThreshold() is below 0.5.
        val liveEdgeRatio = (maxProgress - window.lastProgress).toFloat() / Int.MAX_VALUE
        val liveEdge = liveEdgeRatio > window.edgeThreshold()
        // Shows progress only once it passes 0.1% of the bar.
        val liveBuffering = liveWindow.lastProgress.toFloat() / Int.MAX_VALUE > 0.001f

        controls.seekBarBinding?.let { binding ->
            val seekBar = binding.seekBar as AppSeekBar
            seekBar.isBehindLiveEdge = liveEdge
            seekBar.hasProgress = liveBuffering
        }
    }

    /**
     * A true argument steps forward by the step's offset and false steps back. Needs at least one
     * entry in seekState.steps, since the entry at index 0 is always read.
     */
    fun seekByStep(restrictDuplicates: Boolean) {
        val currentPosition = position
        var targetPosition: Long
        val state = seekState
        val seekSteps = state.steps
        val now = System.currentTimeMillis()
        // Presses within 250 ms of each other move to larger steps as the seek goes on
        if (now - state.stamp < 250L) {
            val elapsed = System.currentTimeMillis() - state.start
            // Picks the step after the last one whose threshold the elapsed time has passed,
            // capped at the last step. Example: thresholds 1000, 3000 and 5000 with 3500 ms
            // elapsed give index 1, so step 2 is used. If no threshold is passed, index 0 is used.
            val stepIndex = seekSteps.indexOfLast { elapsed > it.threshold }
            if (stepIndex != -1) {
                state.index = (stepIndex + 1).coerceAtMost(seekSteps.size - 1)
            } else {
                state.index = 0
            }
        } else {
            // A gap of 250 ms or more starts a new run from the smallest step, timed from now.
            state.index = 0
            state.stamp = 0L
            state.start = 0L
            state.start = System.currentTimeMillis()
        }

        state.stamp = now
        val stepItem = seekSteps[state.index]
        val offset = stepItem.offset
        targetPosition = currentPosition + if (!restrictDuplicates) -offset else offset

        val duration = this.duration
        // Clamps the target to 0..duration before the end margin is applied.
        if (targetPosition > duration) {
            targetPosition = duration
        } else if (targetPosition < 0L) {
            targetPosition = 0L
        }

        // Keep the target just short of the end
        val ACCURACY_OFFSET = 100L
        // Example: duration 60000 and target 59950 become 59850.
        if (targetPosition >= duration - ACCURACY_OFFSET) {
            targetPosition = targetPosition - ACCURACY_OFFSET
        }

        val progress = targetPosition.toDouble() / duration.toDouble()
        if (restrictDuplicates) {
            val liveEdge = this.liveEdge
            if (liveEdge > 0L) {
                val liveProgress = liveEdge.toDouble() / duration.toDouble()
                // Moving forward close to the live edge snaps to the edge instead. Example:
                // duration 100000, edge 95000 and target 94000 give a gap of 0.01, which snaps
                // when edgeThreshold() is larger. The snap then ends the seek through stopSeek.
                if (liveProgress - progress < liveWindow.edgeThreshold()) {
                    controls?.let { c ->
                        val liveProgressValue = (Int.MAX_VALUE * liveProgress).toInt()
                        c.seekBarBinding?.let { binding ->
                            (binding.seekBar as AppSeekBar).setProgress(liveProgressValue)
                        }
                    }
                    lastLocation?.onSeekChanged(this.liveEdge, seeking, false)
                    liveWindow.lastProgress = (Int.MAX_VALUE * liveProgress).toInt()
                    liveSeek?.scheduleAutoHide(this.liveEdge)
                    stopSeek(false)

                    val logger = Timber.Forest
                    logger.tag("SeekInLive")
                    logger.d("restrictLiveEdge: true $progress liveRatio:$liveProgress")
                    return
                }
                val logger = Timber.Forest
                logger.tag("SeekInLive")
                logger.d("restrictLiveEdge: false")
            }
        }

        controls?.let { c ->
            val progressValue = (Int.MAX_VALUE * progress).toInt()
            c.seekBarBinding?.let { binding ->
                (binding.seekBar as AppSeekBar).setProgress(progressValue)
            }
        }
        // The normal path shows the clamped target, reports it, and schedules the auto-hide with
        // it. The player itself only moves when stopSeek applies liveSeek's pending position.
        lastLocation?.onSeekChanged(targetPosition, seeking, false)
        liveWindow.lastProgress = (progress * Int.MAX_VALUE).toInt()
        liveSeek?.scheduleAutoHide(targetPosition)
        updateLiveEdgeMarkers()
    }
}
