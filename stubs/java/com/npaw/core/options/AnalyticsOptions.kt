// Stand-in for the NPAW SDK's AnalyticsOptions (SDK not served here): the app and user fields the app sets.
package com.npaw.core.options

class AnalyticsOptions {
    var autoDetectBackground: Boolean = true
    val isAutoDetectBackground: Boolean get() = autoDetectBackground
    var appName: String? = null
    var appReleaseVersion: String? = null
    var deviceId: String? = null
    var userId: String? = null
    var username: String? = null
    var userType: String? = null
    var profileId: String? = null
    var appSessionStopTimeout: Long = 3_000L
}
