/*
 * Assembles PlayerComponents for a play type from shared state kept in this object. MEDIA playback
 * uses the factory's default config. Every other type reads the remote player engine config
 * through playerConfigProvider and falls back to fixed defaults when there is no provider or no
 * remote value. The chosen config is logged and wrapped together with the context, debug panel,
 * stats tracker and player logger.
 */
package ads.playerconfig

import app.player.PlayerComponents
import android.content.Context
import com.ixdezo.tv.analytics.PlayerStatsTracker
import player.config.PlayerConfig
import timber.log.Timber
import tv.oneplusone.player.core.helpers.debug.model.ExperimentalAdaptationConfig
import tv.oneplusone.player.core.model.ExoPlayType
import tv.oneplusone.player.core.model.config.AdaptationConfig
import tv.oneplusone.player.core.model.config.live.LiveConfig
import tv.oneplusone.player.debug.panel.DebugPanelHolder
import app.cache.PlayerCache as PlayerLogger

object PlayerConfigs {
    /**
     * playerStatsTracker and context are read on every createPlayerConfig call, and
     * playerConfigProvider on every non-MEDIA call, so they must be assigned first. Reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var playerConfigProvider: PlayerConfigFactory
    lateinit var playerStatsTracker: PlayerStatsTracker
    var debugPanel: DebugPanelHolder? = null
    lateinit var context: Context
    var playerLogger: PlayerLogger? = null
    val hasContext: Boolean = this::context.isInitialized

    fun createPlayerConfig(type: ExoPlayType): PlayerComponents {
        val sharedConfig = when (type) {
            ExoPlayType.MEDIA -> PlayerConfigFactory.createDefaultConfig()
            else -> {
                playerConfigProvider.provider?.run {
                    val remoteConfigsHolder = module.remoteConfigsHolder
                    (remoteConfigsHolder.remotePlayerEngineConfig
                        ?: remoteConfigsHolder.parsePlayerEngineConfig())?.let {
                        remoteVal ->
                        val targetLiveOffset = remoteVal.liveConfig?.liveEdgeOffset
                        val adaptationConfig = remoteVal.adaptationConfig
                        val allowMixedCodecAdaptiveness =
                            adaptationConfig?.experimentalConfig ?: false
                        // Megabits per second become bits per second: 2.5 gives 2,500,000. With no
                        // estimate, 8,000,000 is used.
                        val initialBitrate =
                            adaptationConfig?.initialBitrateEstimateInMbps?.let { (it * 1_000_000).toInt() }
                                ?: 8000000
                        val useLevelBasedBw =
                            adaptationConfig?.resetToInitialBitrate ?: false
                        Timber.d("Create Experimental AdaptationConfig with $adaptationConfig")
                        // A remote value yields latency 2 with its own live edge offset, the
                        // adaptation flags read above, and buffer settings from
                        // PlayerConfigFactory.
                        val adaptationValue = AdaptationConfig(
                            initialBitrate,
                            7_000,
                            7_000_000,
                            true,
                            true,
                            allowMixedCodecAdaptiveness,
                            useLevelBasedBw,
                            ExperimentalAdaptationConfig(0),
                        )

                        Timber.d("Create PlayerConfig with RemoteValue")
                        PlayerConfig(
                            adaptationConfig = adaptationValue,
                            liveConfig = LiveConfig(
                                desiredLatencyValue = 2,
                                liveEdgeOffset = targetLiveOffset
                            ),
                            bufferConfig = PlayerConfigFactory.createBufferConfig()
                        )
                    }
                        ?: run {
                            // A provider with no remote config gives latency 3 and no live edge
                            // offset.
                            Timber.d("Create PlayerConfig with default values")
                            PlayerConfig(
                                adaptationConfig = AdaptationConfig(startupBitrate = 100_000),
                                liveConfig = LiveConfig(
                                    desiredLatencyValue = 3,
                                    liveEdgeOffset = null
                                ),
                                bufferConfig = PlayerConfigFactory.createBufferConfig()
                            )
                        }
                }
                    ?: PlayerConfig(
                        adaptationConfig = AdaptationConfig(startupBitrate = 100_000),
                        liveConfig = LiveConfig(
                            desiredLatencyValue = 2,
                            liveEdgeOffset = 0.75
                        ),
                        bufferConfig = PlayerConfigFactory.createBufferConfig()
                    )
            }
        }
        val components = PlayerComponents(
            context = context,
            analyticsListener = debugPanel,
            playerStatsTracker = playerStatsTracker,
            config = sharedConfig,
            spare2 = playerLogger
        )
        // Timber.tag applies only to the next log call on this thread, so it tags the config dump
        // below.
        Timber.tag("PLAYER_CONFIG")
        Timber.d(sharedConfig.toString())
        return components
    }
}
