/*
 * Gives any Context a Preferences DataStore stored under the name preferred_language_audiotrack.
 */
package app.preference.language

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.preferredLanguageDataStore: DataStore<Preferences> by preferencesDataStore("preferred_language_audiotrack")
