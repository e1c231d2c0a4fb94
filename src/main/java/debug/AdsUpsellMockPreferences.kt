/*
 * Keeps one boolean switch in its own preferences file. It is read as a Flow, which emits the
 * stored value, or false when it was never written, and emits again after each write. It is
 * changed through a suspending edit.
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
 * The delegate keeps one store per process for this file name; the DataStore library rejects two
 * active stores on the same file.
 */
private val Context.adsUpsellMockDataStore: DataStore<Preferences> by preferencesDataStore("ads_upsell_mock")

/** The developer switch that replaces the ad-free upsell with its mock; off until set. */
class AdsUpsellMockPreferences @Inject constructor(context: Context) {
    private val dataStore = context.adsUpsellMockDataStore

    // Each preferences snapshot is mapped to the key's value, with false when the key is absent.
    fun isAdsUpsellMockEnabled(): Flow<Boolean> = dataStore.data.map { it[ADS_UPSELL_MOCK_KEY] ?: false }

    suspend fun setAdsUpsellMockEnabled(enabled: Boolean) {
        // edit applies the change atomically and suspends until it is written.
        dataStore.edit { it[ADS_UPSELL_MOCK_KEY] = enabled }
    }

    private companion object {
        val ADS_UPSELL_MOCK_KEY = booleanPreferencesKey("ads_upsell_mock_enabled")
    }
}
