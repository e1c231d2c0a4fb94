package peltavio

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Keys of the values the match center keeps in its data store.
 */
object PeltaVioPreferenceKeys {
    val SHOW_SCORE: Preferences.Key<Boolean> = booleanPreferencesKey("show_score")
}
