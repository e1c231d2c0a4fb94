package tracker

import android.os.SystemClock

/**
 * Sums the time spent between start() and stop() calls. A stop() without a running start() adds
 * nothing, and a repeated start() restarts the running period.
 */
class ActiveTimeTracker {
    private var startedAt: Long = -1L

    /** The active time summed over the finished start/stop periods, in milliseconds. */
    var activeTime: Long = 0L
        private set

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt >= 0L) {
            activeTime += SystemClock.elapsedRealtime() - startedAt
            startedAt = -1L
        }
    }
}
