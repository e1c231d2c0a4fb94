package timer

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

/**
 * Runs [onTick] on the main thread every [periodMs] once started, until paused or cancelled.
 * The player screens tick it to update the playback position and use it as the controls' hide
 * timer.
 */
open class PlaybackTimer(private val onTick: () -> Unit) {

    var periodMs: Long = 1000L

    /** True while started ticks are held back. */
    @Volatile
    var paused: Boolean = false

    private var timer: Timer? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Starts ticking again from now, dropping any running schedule. */
    fun start() {
        cancel()
        paused = false
        timer = Timer().also {
            it.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (!paused) mainHandler.post(onTick)
                }
            }, periodMs, periodMs)
        }
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        if (timer == null) start() else paused = false
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
