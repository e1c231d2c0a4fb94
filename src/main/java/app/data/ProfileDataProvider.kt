package app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.device.WildfireHeaders
import com.brimetec.data.local.ProfileManager
import com.lordeLio.dto.profile.Profile

/**
 * The user and device fields of the active profile, read afresh on each call: the account and
 * subscriber of the profile the profile manager holds, the request headers' user agent and device
 * id, and the transport of the active network.
 */
class ProfileDataProvider(
    override val profileManager: ProfileManager,
    private val headers: WildfireHeaders,
    private val context: Context
) : DataProvider {

    override val wildfireHeader: DataProvider.Headers = object : DataProvider.Headers {
        override val userAgent: String
            get() = headers.userAgent

        override fun provideDeviceId(): String = headers.provideDeviceId()
    }

    override fun userId(): String? = profileManager.active.userId

    override fun subscriberType(): String? = profileManager.active.subscriberType

    override fun profileType(): String? = when (profileManager.active.type) {
        Profile.Type.Anonymous -> "anonymous"
        Profile.Type.LoggedIn -> if (profileManager.active.isAdmin) "master" else "child"
        else -> null
    }

    override fun isAuthorized(): String = profileManager.active.isLoggedIn.toString()

    override fun deviceConnectionType(): String? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return null
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> null
        }
    }
}
