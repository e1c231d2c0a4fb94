/*
 * Wraps the preferences DataStore supplied by dataStore() with typed reads, writes, observation
 * and clearing, using a default wherever a key is missing.
 */
package com.ixdezo.tv.base.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.DataStoreProvider as PreferenceDataStore

abstract class BasePreferenceDataStore() : PreferenceDataStore {

    /**
     * Reads one snapshot of the stored data, so later changes are not seen; use observe for
     * updates.
     */
    open suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): T {
        val preferences = dataStore().data.first()
        return preferences[key] ?: defaultValue
    }

    suspend fun clearAll() {
        dataStore().edit { it.clear() }
    }

    /**
     * Emits the value again on every store change, including changes to other keys.
     */
    fun <T> observe(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return dataStore().data.map { it[key] ?: defaultValue }
    }

    suspend fun <T> putPreference(key: Preferences.Key<T>, value: T) {
        dataStore().edit { it[key] = value }
    }

    suspend fun <T> save(key: Preferences.Key<T>, value: T) = putPreference(key, value)

    /** The same write under the name the login screens' view models call it by. */
    suspend fun <T> saveValue(key: Preferences.Key<T>, value: T) = putPreference(key, value)
}
