/*
 * Bundles the config factory, stats tracker and optional debug panel that player setup needs.
 */
package ads.playerconfig

import com.ixdezo.tv.analytics.PlayerStatsTracker
import tv.oneplusone.player.debug.panel.DebugPanelHolder

class PlayerDependencies(
    val playerConfigProvider: PlayerConfigFactory,
    val playerStatsTracker: PlayerStatsTracker,
    val debugPanel: DebugPanelHolder?
)
