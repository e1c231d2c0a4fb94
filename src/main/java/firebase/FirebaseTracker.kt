package firebase

import analytics2.AnalyticsServiceProvider
import analytics2.AnalyticsTracker

/** Supplies the analytics tracker set on it after it is built. */
class FirebaseTracker : AnalyticsServiceProvider {

    lateinit var analyticsTracker: AnalyticsTracker

    override fun getResult(): AnalyticsTracker = analyticsTracker
}
