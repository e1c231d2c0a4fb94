package startup

/** Whether App.onCreate has run every initializer. */
object AppStartState {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun markInitialized() {
        isInitialized = true
    }
}
