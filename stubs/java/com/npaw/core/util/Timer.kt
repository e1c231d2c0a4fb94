// Stand-in for the NPAW SDK's Timer (SDK not served here): calls its listener every interval on a background handler.
package com.npaw.core.util

import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock

class Timer(private val listener: TimerEventListener, private val intervalMs: Long) {
    fun interface TimerEventListener {
        fun onTimerEvent(delta: Long)
    }

    private val tick = Runnable { a(this) }
    private var lastTick = 0L

    @Volatile
    var isRunning = false
        private set

    fun start() {
        if (isRunning) return
        isRunning = true
        lastTick = SystemClock.elapsedRealtime()
        handler.postDelayed(tick, intervalMs)
    }

    fun stop() {
        isRunning = false
        handler.removeCallbacks(tick)
    }

    fun destroy() = stop()

    companion object {
        private val handler by lazy { Handler(HandlerThread("NpawTimer").apply { start() }.looper) }

        /** One tick: reports the time since the previous tick and schedules the next. */
        @JvmStatic
        fun a(timer: Timer) {
            if (!timer.isRunning) return
            val now = SystemClock.elapsedRealtime()
            val delta = now - timer.lastTick
            timer.lastTick = now
            timer.listener.onTimerEvent(delta)
            if (timer.isRunning) handler.postDelayed(timer.tick, timer.intervalMs)
        }
    }
}
