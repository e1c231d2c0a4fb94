/*
 * Stores the promo banner interaction count and the user's catfish-closed flag in a
 * SharedPreferences instance passed in, defaulting to 0 and false when unset.
 */
package com.brimetec.data.local

import android.content.SharedPreferences
import androidx.core.content.edit
import r60.PromoBannerStorage

class PromoBannerPrefs(
    private val commonPrefs: SharedPreferences
) : PromoBannerStorage {

    override fun getPromoBannerInteraction(): Int {
        return commonPrefs.getInt(PREF_KEY_PROMO_BANNER_INTERACT, 0)
    }

    override fun savePromoBannerInteraction(count: Int) {
        commonPrefs.edit { putInt(PREF_KEY_PROMO_BANNER_INTERACT, count) }
    }

    override fun isUserClosedCatfish(): Boolean {
        return commonPrefs.getBoolean(PREF_KEY_IS_USER_CLOSED_CATFISH, false)
    }

    override fun saveUserClosedCatfish(isClosed: Boolean) {
        commonPrefs.edit { putBoolean(PREF_KEY_IS_USER_CLOSED_CATFISH, isClosed) }
    }

    /**
     * Clears every key of the SharedPreferences passed in, not just the two written here.
     */
    override fun clearPrefs() {
        commonPrefs.edit {
            clear()
        }
    }

    companion object {
        const val SETTINGS_PREFIX = "prefKeyUser"
        /**
         * Only this key uses SETTINGS_PREFIX; the catfish key is a fixed string.
         */
        private const val PREF_KEY_PROMO_BANNER_INTERACT = "${SETTINGS_PREFIX}PromoBanner"
        private const val PREF_KEY_IS_USER_CLOSED_CATFISH = "prefKeyIsUserClosedCatfish"
    }
}
