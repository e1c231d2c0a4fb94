package app.access

import android.content.SharedPreferences
import com.ixdezo.config.firebase.model.catfish.PromoCatfishBannerLockedUpPeriod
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

    /**
     * How long each catfish banner stays hidden after it was shown, per banner key, from remote
     * config; parsed on demand while no fetch has set it, and the default without remote config.
     */
    fun getPromoCatfishLockedUpPeriod(): PromoCatfishBannerLockedUpPeriod =
        remoteConfig?.remoteConfigsHolder?.let { it.promoCatfishLockedUpPeriod ?: it.parsePromoCatfishLockedUpPeriod() }
            ?: PromoCatfishBannerLockedUpPeriod.DEFAULT
}
