package analytics2

import android.os.Bundle
import ads.AdControllerBase
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends analytics events to Firebase Analytics: the event's name, its event value pair and its
 * parameters as string parameters (pairs without a value are left out).
 */
class AnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    fun track(event: AdControllerBase) {
        val name = event.eventName ?: return
        val params = Bundle()
        (event.config as? Pair<*, *>)?.let { params.putPair(it) }
        (event.activePlayer as? List<*>)?.forEach { param -> (param as? Pair<*, *>)?.let { params.putPair(it) } }
        firebaseAnalytics.logEvent(name, params)
    }

    private fun Bundle.putPair(pair: Pair<*, *>) {
        val value = pair.second ?: return
        putString(pair.first.toString(), value.toString())
    }
}
