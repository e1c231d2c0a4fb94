package initializer

import ads.playerconfig.PlayerConfigFactory
import ads.playerconfig.PlayerConfigs
import android.content.Context
import com.ixdezo.tv.analytics.PlayerStatsTracker
import tv.oneplusone.player.debug.panel.DebugPanelHolder

/**
 * App's player-config step: hands `PlayerConfigs` what its lateinit fields wait for (the config factory over the
 * remote config, the application context, the stats tracker and the debug panel's analytics listener, which
 * every player's components hand their player) before any player is built.
 */
class PlayerConfigInitializer(
    private val context: Context,
    private val configFactory: PlayerConfigFactory,
) : Initializer {
    override fun initialize() {
        PlayerConfigs.context = context
        PlayerConfigs.playerConfigProvider = configFactory
        PlayerConfigs.playerStatsTracker = PlayerStatsTracker()
        PlayerConfigs.debugPanel = DebugPanelHolder()
    }
}
