/*
 * Keeps one boolean switch in its own preferences file. Reading it gives a Flow that starts with
 * the stored value, or false when unset, and emits again after each change. Writing suspends until
 * the edit is saved.
 */
package debug

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * One store per process for this file; the DataStore library rejects a second active store on the
 * same file.
 */
private val Context.testPaymentsDataStore: DataStore<Preferences> by preferencesDataStore("test_payments")

/** The developer switch that sends purchases through the test payment flow; off until set. */
class TestPaymentsPreferences @Inject constructor(context: Context) {
    private val dataStore = context.testPaymentsDataStore

    // A missing key reads as false, so a fresh install starts with the switch off.
    fun isTestPaymentsEnabled(): Flow<Boolean> = dataStore.data.map { it[TEST_PAYMENTS_KEY] ?: false }

    suspend fun setTestPaymentsEnabled(enabled: Boolean) {
        // The edit is atomic and suspends until it is persisted.
        dataStore.edit { it[TEST_PAYMENTS_KEY] = enabled }
    }

    private companion object {
        val TEST_PAYMENTS_KEY = booleanPreferencesKey("test_payments_enabled")
    }
}
