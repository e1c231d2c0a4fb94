/*
 * Groups the adaptation, live and buffer settings into one immutable value with data-class
 * equality and copy.
 */
package player.config

import tv.oneplusone.player.core.model.config.AdaptationConfig
import tv.oneplusone.player.core.model.config.buffer.BufferConfig
import tv.oneplusone.player.core.model.config.live.LiveConfig

data class PlayerConfig(
    val adaptationConfig: AdaptationConfig,
    val liveConfig: LiveConfig,
    val bufferConfig: BufferConfig,
)
