// Stands in for the preferred-language preferences store and its keys that no file of the tree declares.
package languageprefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The preferences store that keeps the viewer's preferred audio language, one per process. */
val Context.preferredLanguageStore: DataStore<Preferences> by preferencesDataStore("preferred_language")

/** Keys of the preferred-language store. */
object PreferredLanguageKeys {
    val PREFERRED_LANGUAGE = stringPreferencesKey("preferred_language")
}
