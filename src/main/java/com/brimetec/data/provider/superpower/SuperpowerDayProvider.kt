/*
 * Keeps the last superpower request day in the given preferences under a single key. Reads fall
 * back to a default when nothing is stored. Both save variants write only when the new day differs
 * from what a read would return, so saving the same day again causes no write.
 */
package com.brimetec.data.provider.superpower

import android.content.SharedPreferences

@Suppress("TooManyFunctions")
class SuperpowerDayProvider(private val preferences: SharedPreferences) {
    fun getOrDefaultSuperpowerRequestDay(): String {
        return preferences.getString(PREFERENCES_SUPERPOWER, null) ?: DEFAULT_PREFERENCES_SUPERPOWER
    }

    fun saveSuperpowerRequestDay(responseDay: String) {
        if (responseDay != (preferences.getString(PREFERENCES_SUPERPOWER, null)
                ?: DEFAULT_PREFERENCES_SUPERPOWER)
        ) {
            preferences.edit().putString(PREFERENCES_SUPERPOWER, responseDay)
                .apply()
        }
    }

    /**
     * When the day is unchanged, nothing is written and onSuperpowerSave is never called.
     * Otherwise the listener is registered before the write, so it is already in place when the
     * change arrives.
     */
    fun saveSuperpowerRequestDay(responseDay: String, onSuperpowerSave: () -> Unit) {
        if (responseDay != (preferences.getString(PREFERENCES_SUPERPOWER, null)
                ?: DEFAULT_PREFERENCES_SUPERPOWER)
        ) {
            // A new listener is registered on every changed save and removes itself on the next
            // write to this key, so the callback runs once per save.
            preferences.registerOnSharedPreferenceChangeListener(object :
                SharedPreferences.OnSharedPreferenceChangeListener {
                override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
                    if (key == PREFERENCES_SUPERPOWER) {
                        preferences.unregisterOnSharedPreferenceChangeListener(this)
                        onSuperpowerSave()
                    }
                }
            })
            preferences.edit().run {
                putString(PREFERENCES_SUPERPOWER, responseDay)
                apply()
            }
        }
    }

    companion object {
        const val PREFERENCES_SUPERPOWER = "superpower_pref"
        private const val DEFAULT_PREFERENCES_SUPERPOWER = ""
    }
}
