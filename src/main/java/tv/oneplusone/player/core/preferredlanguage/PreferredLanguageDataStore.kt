/*
 * Reads and writes one preferred-language value in a preferences DataStore. languageFlow re-emits
 * the stored value whenever the store's data changes, and updatePreferredLanguage overwrites it.
 */
package tv.oneplusone.player.core.preferredlanguage

import android.content.Context
import androidx.datastore.preferences.core.edit
import languageprefs.PreferredLanguageKeys
import languageprefs.preferredLanguageStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class PreferredLanguageDataStore(
    internal val context: Context,
) {

    public val languageFlow: Flow<String?> = context.preferredLanguageStore.data.map { prefs ->
        prefs[PreferredLanguageKeys.PREFERRED_LANGUAGE]
    }

    public suspend fun updatePreferredLanguage(
        language: String?,
    ) {
        // A null language is written as an empty string, so readers then get "" rather than null;
        // only clearing the store brings null back.
        context.preferredLanguageStore.edit { prefs ->
            prefs[PreferredLanguageKeys.PREFERRED_LANGUAGE] = language ?: ""
        }
    }
}
