/*
 * Re-reads the locale from preferences on each access; on construction it writes the loaded locale
 * back as JSON when the stored value is missing or does not parse to that same locale.
 */
package app.locale

import android.content.SharedPreferences
import com.google.gson.JsonParseException
import java.util.Locale

class LocalePreferenceStore(preferences: SharedPreferences) : BaseLocaleStore(preferences) {
    override val locale get() = loadLocale()

    init {
        val json = preferences.getString("language_pref", null)
        val savedLocale = try {
            gson.fromJson(json, Locale::class.java)
        } catch (e: JsonParseException) {
            null
        }
        if (locale != savedLocale) {
            preferences.edit().putString("language_pref", gson.toJson(locale)).apply()
        }
    }
}
