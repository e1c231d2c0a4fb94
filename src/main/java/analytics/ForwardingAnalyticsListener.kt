package analytics

import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * Forwards the player's analytics events to the listener [target] supplies, read at each event;
 * events are dropped while it supplies no AnalyticsListener.
 */
class ForwardingAnalyticsListener(private val target: () -> Any?) : AnalyticsListener {
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        (target() as? AnalyticsListener)?.onEvents(player, events)
    }
}
