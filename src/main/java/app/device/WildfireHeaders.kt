/*
 * Supplies the header values that WFHeadersProvider asks for. The device id comes from
 * DeviceIdProvider. The auth state and session id are read from the active profile on every call,
 * so they follow profile changes. The locale comes from WFSession. The user agent, OS version and
 * app version come from Build fields and a fixed version name. The form factor and device type are
 * constants.
 */
package app.device

import android.os.Build

import com.lordeLio.header.WFHeadersProvider
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.network.wildfire.WFSession

class WildfireHeaders(
    val deviceIdProvider: DeviceIdProvider,
    val profileManager: ProfileManager
) : WFHeadersProvider {

    /**
     * Built once when the object is created, in the form "AndroidTv-<release>(1.30.0);
     * <manufacturer>/<brand> <model> (<product> / <hardware>)".
     */
    val userAgent = StringBuilder()
        .append("AndroidTv-")
        .append(Build.VERSION.RELEASE)
        .append("($VERSION_NAME); ")
        .append(Build.MANUFACTURER)
        .append("/")
        .append(Build.BRAND)
        .append(" ")
        .append(Build.MODEL)
        .append(" (")
        .append(Build.PRODUCT)
        .append(" / ")
        .append(Build.HARDWARE)
        .append(")")
        .toString()

    override fun provideLocale(): String {
        return WFSession.enforceLocale()
    }

    override fun provideAuthState(): String {
        // Checks the profile that is active at call time, so a login or logout changes the next
        // value returned.
        return if (profileManager.active.isLoggedIn()) "auth-user" else "anonym"
    }

    override fun provideDeviceFormFactor(): String {
        return "TABLET"
    }

    override fun provideDeviceId(): String {
        return deviceIdProvider.deviceId
    }

    override fun provideDeviceType(): String {
        return "ANDROID_TV"
    }

    override fun provideOSVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun provideAppVersion(): String {
        return VERSION_NAME
    }

    override fun provideUserAgent(): String {
        return userAgent
    }

    override fun provideSessionId(): String {
        // Like the auth state, this reads the active profile on every call rather than caching a
        // session id.
        return profileManager.active.sessionId
    }

    companion object {
        private const val VERSION_NAME = "1.30.0"
    }
}
