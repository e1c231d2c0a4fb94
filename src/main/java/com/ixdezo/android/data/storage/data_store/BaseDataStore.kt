package com.ixdezo.android.data.storage.data_store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Base of the stores kept in a preferences DataStore: reads one value by key, falling back to a
 * default when nothing is stored under it.
 */
abstract class BaseDataStore {

    abstract val dataStore: DataStore<Preferences>

    suspend fun <T> getValue(key: Preferences.Key<T>, default: T): T =
        dataStore.data.first()[key] ?: default

    /**
     * Same read as getValue, but waits on the calling thread until the store has answered.
     */
    fun getStringBlocking(key: Preferences.Key<String>, default: String): String =
        runBlocking { getValue(key, default) }

    suspend fun <T> saveValue(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }
}
