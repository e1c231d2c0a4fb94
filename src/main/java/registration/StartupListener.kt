package registration

import timber.log.Timber

/** Notes the moment the application finished its start-up steps (once per process). */
object StartupListener {
    @Volatile
    var registeredAt: Long = 0L
        private set

    @JvmStatic
    fun register() {
        if (registeredAt != 0L) return
        registeredAt = System.currentTimeMillis()
        Timber.i("Startup registered")
    }
}
