/*
 * Loads the app locale that shared preferences keep as Gson JSON under "language_pref"; subclasses
 * expose it through the abstract locale property.
 */
package app.locale

import android.content.SharedPreferences
import java.util.Locale
import com.google.gson.Gson as JsonSerializer

abstract class BaseLocaleStore(val preferences: SharedPreferences) {
    val gson = JsonSerializer()

    /** The locale the app shows its texts in. */
    abstract val locale: Locale

    fun loadLocale(): Locale {
        val json = preferences.getString("language_pref", null)
        var locale: Locale? = DEFAULT_LOCALE
        if (json != null) {
            // Any parse failure is swallowed, so malformed JSON leaves the uk-UA default.
            try {
                locale = gson.fromJson(json, Locale::class.java)
            } catch (e: Exception) {
            }
        }
        return locale!!
    }

    companion object {
        val DEFAULT_LOCALE: Locale = Locale.forLanguageTag("uk-UA")
    }
}
