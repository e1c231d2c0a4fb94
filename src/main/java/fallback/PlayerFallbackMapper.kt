package fallback

import com.ixdezo.config.firebase.model.player_fallback.PlayerFallbackConfig
import performance.PerformanceConfig

/**
 * Turns the remote player fallback config into the performance config; no remote config gives null,
 * a missing field its default.
 */
class PlayerFallbackMapper {

    fun map(config: PlayerFallbackConfig?): PerformanceConfig? {
        config ?: return null
        return PerformanceConfig(
            enableErrorHandling = config.handlePlayerError ?: false,
            enableMonitoring = config.needHandleDropFrame ?: false,
            droppedFrameRatioThreshold = config.dropRateThreshold ?: DEFAULT_DROP_RATE_THRESHOLD,
            checkIntervalMs = config.evaluationWindowMs ?: DEFAULT_EVALUATION_WINDOW_MS,
            cooldownMs = config.warmupPeriodMs ?: DEFAULT_WARMUP_PERIOD_MS,
        )
    }

    companion object {
        private const val DEFAULT_DROP_RATE_THRESHOLD = 0.1
        private const val DEFAULT_EVALUATION_WINDOW_MS = 10_000L
        private const val DEFAULT_WARMUP_PERIOD_MS = 5_000L
    }
}
