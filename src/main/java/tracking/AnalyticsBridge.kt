package tracking

import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands each player's analytics events on to the listeners registered in [SHARED], so a listener
 * added there hears every player built after and before it was added.
 */
class AnalyticsBridge : AnalyticsListener {
    companion object {
        @JvmField
        val SHARED: MutableSet<AnalyticsListener> = CopyOnWriteArraySet()
    }

    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        SHARED.forEach { it.onEvents(player, events) }
    }
}
