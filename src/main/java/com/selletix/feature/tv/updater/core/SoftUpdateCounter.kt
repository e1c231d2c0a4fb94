/*
 * Reads per-key launch counts from a preferences DataStore that AppUpdateChecker writes through
 * the exposed dataStore, using the same key prefix.
 */
package com.selletix.feature.tv.updater.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

class SoftUpdateCounter(
    val dataStore: DataStore<Preferences>
) {
    suspend fun getLaunchCounter(key: String): Int {
        // If no snapshot is emitted, the count is zero.
        val prefs = dataStore.data.firstOrNull() ?: return 0
        val counterKey = intPreferencesKey("soft_update_launch_counter_$key")
        return prefs[counterKey] ?: 0
    }
}
