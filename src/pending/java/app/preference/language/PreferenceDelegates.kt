package app.preference.language

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.parcel.QualityType

/**
 * Every Context reads the same store through this name, so renaming it would point at a different
 * store than the one holding saved choices.
 */
val Context.preferredLanguageDataStore: DataStore<Preferences> by QualityType.createPreferenceStore("preferred_language_audiotrack")
