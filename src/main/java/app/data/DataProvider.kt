// Stands in for the source of the user and device fields ElasticSearchReporter puts into each log payload.
package app.data

import com.brimetec.data.local.ProfileManager

interface DataProvider {
    val profileManager: ProfileManager
    val wildfireHeader: Headers

    fun userId(): String?
    fun subscriberType(): String?
    fun profileType(): String?
    fun isAuthorized(): String
    fun deviceConnectionType(): String?

    /** The request headers a logout payload repeats (app.device.WildfireHeaders has both). */
    interface Headers {
        val userAgent: String
        fun provideDeviceId(): String
    }
}
