/*
 * Keeps string-to-string maps in SharedPreferences as JSON text under a single key, through two
 * static helpers that take the preferences as a parameter. loadValuesMap reads the stored string
 * and parses it with Gson into a HashMap. saveMap serializes the map and writes it with apply,
 * which updates memory at once and persists in the background.
 */
package app.prefs2

import android.content.SharedPreferences
import com.google.gson.GsonBuilder as JsonParserFactory
import com.google.gson.Gson as JsonSerializer
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class PrefsMapStore(
    commonPrefs: SharedPreferences,
) {

    val preferences = commonPrefs

    val cache = hashMapOf<String, Map<String, String?>?>()

    companion object {

        @JvmStatic
        fun loadValuesMap(
            preferences: SharedPreferences,
            key: String,
        ): Map<String, String?> {
            val data = preferences.getString(key, null)
            Timber.d("SharedPreferences.loadValuesMap(). data: $data")
            // An absent key gives null here, so callers get an empty map instead of null.
            return data?.let {
                // Generic types are erased at runtime, so this TypeToken tells Gson to build
                // String keys and String values.
                val mapType = TypeToken.getParameterized(
                    HashMap::class.java,
                    String::class.java,
                    String::class.java
                ).type
                // Gson returns null for the JSON text null, which makes this assertion throw.
                JsonParserFactory().create().fromJson<Map<String, String>>(it, mapType)!!
            } ?: emptyMap()
        }

        @JvmStatic
        fun saveMap(
            preferences: SharedPreferences,
            key: String,
            data: Map<String, String?>,
        ) {
            Timber.d("SharedPreferences.saveMap(). key: $key, data: $data")
            val json = JsonSerializer().toJson(data)
            preferences.edit()
                .putString(key, json)
                .apply()
        }
    }
}
