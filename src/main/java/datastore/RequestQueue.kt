package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The settings the viewer picks (such as the start page), kept in one preferences file. */
private val Context.settingsPreferencesDataStore: DataStore<Preferences> by preferencesDataStore("settings_preferences")

class RequestQueue(context: Context) {
    private val dataStore = context.settingsPreferencesDataStore

    /** Reads one snapshot; a missing key gives defaultValue. */
    suspend fun <T> getValue(key: Preferences.Key<T>, defaultValue: T): T =
        dataStore.data.first()[key] ?: defaultValue

    /** The stored settings, once now and again after each change. */
    val data: Flow<Preferences>
        get() = dataStore.data

    suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    companion object {
        val startPageKey = stringPreferencesKey("start_page")
    }
}
