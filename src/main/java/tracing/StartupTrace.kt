package tracing

import android.os.SystemClock
import app.device.info.DeviceInfo

/** The steps of the app's start-up that a [StartupTrace] marks. */
enum class StartupStep {
    SERVER_CHECK,
}

/** Marks when each start-up step is reached, in milliseconds since boot. */
class StartupTrace {
    val marks = LinkedHashMap<StartupStep, Long>()

    fun mark(step: StartupStep) {
        marks[step] = SystemClock.elapsedRealtime()
    }

    companion object {
        /** The trace of the running start-up, or null when none was begun. */
        @Volatile
        var current: StartupTrace? = null
    }
}

/** The start-up trace of the running process, if one was begun. */
val DeviceInfo.startupTrace: StartupTrace?
    get() = StartupTrace.current
