package timer

import android.os.Handler
import android.os.Looper

/**
 * Runs [onTick] on the main thread every [periodMs] once started, until paused or cancelled.
 * The player screens tick it to update the playback position and use it as the controls' hide
 * timer. Its ticks are the main looper's, on the same clock as the player's position.
 */
open class PlaybackTimer(private val onTick: () -> Unit) {

    var periodMs: Long = 1000L

    /** True while started ticks are held back. */
    var paused: Boolean = false

    private var running = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (!paused) onTick()
            mainHandler.postDelayed(this, periodMs)
        }
    }

    /** Starts ticking again from now, dropping any running schedule. */
    fun start() {
        cancel()
        paused = false
        running = true
        mainHandler.postDelayed(tick, periodMs)
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        if (!running) start() else paused = false
    }

    fun cancel() {
        mainHandler.removeCallbacks(tick)
        running = false
    }
}
