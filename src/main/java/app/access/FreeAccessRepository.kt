package app.access

import android.content.SharedPreferences
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.brimetec.data.local.ProfileManager
import remote.FreeAccessApi

class FreeAccessRepository(
    val prefs: SharedPreferences,
    val api: FreeAccessApi,
    val profileManager: ProfileManager,
    val remoteConfig: RemoteConfigFacade?,
) {

    fun isFreeAccessEnabled(): Boolean {
        val isLoggedIn = profileManager.active.isLoggedIn
        // Logged-in profiles never get free access, whatever is stored.
        if (isLoggedIn) {
            return false
        }
        // Defaults to false when the key is absent, including after a failed fetch.
        return prefs.getBoolean("freeAccessPrefKey", false)
    }
}
