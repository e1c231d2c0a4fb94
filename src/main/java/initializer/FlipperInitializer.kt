package initializer

import android.content.Context
import android.content.pm.ApplicationInfo

// Stands in for the Flipper debugging-bridge start-up (the Flipper SDK is not served).
class FlipperInitializer(private val context: Context) : Initializer {
    var started = false
        private set

    /** Flipper only ever runs in debuggable builds; the SDK itself is not part of this build. */
    override fun initialize() {
        started = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
