package monitoring

/** Marks the span in which the live screen is in front: started on resume, stopped on destroy. */
class MonitoringManager {
    var isRunning: Boolean = false
        private set
    var startedAt: Long = 0L
        private set

    fun start() {
        if (isRunning) return
        isRunning = true
        startedAt = System.currentTimeMillis()
    }

    fun stop() {
        isRunning = false
    }
}
