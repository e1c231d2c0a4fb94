package firebase

import analytics2.AnalyticsPropertiesManager
import com.google.firebase.analytics.FirebaseAnalytics

/** Sets analytics user properties on Firebase Analytics; a null value clears the property. */
class FirebaseLogger(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsPropertiesManager {

    override fun accept(param: Map<*, *>) {
        param.forEach { (name, value) -> firebaseAnalytics.setUserProperty(name.toString(), value?.toString()) }
    }
}
