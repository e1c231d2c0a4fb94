package app.locale

import android.content.SharedPreferences
import java.util.Locale

class LocalePreferenceStore(preferences: SharedPreferences) : BaseLocaleStore(preferences) {
    override val locale get() = loadLocale()

    /**
     * Writes the loaded locale back when the stored value differs, such as missing or unparsable,
     * so the default is saved.
     */
    init {
        val json = preferences.getString("language_pref", null)
        val savedLocale = gson.fromJson(json, Locale::class.java)
        if (locale != savedLocale) {
            preferences.edit().putString("language_pref", gson.toJson(locale)).apply()
        }
    }
}
