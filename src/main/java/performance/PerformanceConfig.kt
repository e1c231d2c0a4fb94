package performance

/**
 * What the player's performance monitor and error plugin run with: whether each is on, and the
 * dropped-frame ratio, check interval and cooldown of the monitor.
 */
data class PerformanceConfig(
    val enableErrorHandling: Boolean,
    val enableMonitoring: Boolean,
    val droppedFrameRatioThreshold: Double,
    val checkIntervalMs: Long,
    val cooldownMs: Long,
)
