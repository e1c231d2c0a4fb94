package startup

import app.logging3.AppLogger

/** Whether App.onCreate has run every initializer. */
object AppStartState {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun markInitialized() {
        isInitialized = true
        // Lets a waiting splash screen go on.
        AppLogger.markStarted()
    }
}
