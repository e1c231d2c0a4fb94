/*
 * Reads and clears login strings in the preferences DataStore taken from the context's
 * authDataStore. Suspend getters read one snapshot with first(), while getRestoreLabel stays live.
 */
package com.ixdezo.tv.ui.auth.login.utils.data_store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import data.store.DataStoreKeys
import data.store.authDataStore
import com.ixdezo.tv.base.datastore.BasePreferenceDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.DataStoreProvider

class AuthDataStoreImpl(
    context: Context,
) : BasePreferenceDataStore(), DataStoreProvider {

    override val dataStore: DataStore<Preferences> = context.authDataStore

    /**
     * Returns "" when the key is absent, so callers cannot tell a missing value from a cleared
     * one.
     */
    suspend fun getMobileNumber(): String =
        dataStore.data.first()[DataStoreKeys.MOBILE_NUMBER] ?: ""

    suspend fun getAccountName(): String =
        dataStore.data.first()[DataStoreKeys.ACCOUNT_NAME] ?: ""

    /**
     * Unlike getAccountName, this re-emits the account name on every store change and yields ""
     * while it is absent.
     */
    fun getRestoreLabel(): Flow<String> =
        dataStore.data.map { it[DataStoreKeys.ACCOUNT_NAME] ?: "" }

    suspend fun getErrorToken(): String =
        dataStore.data.first()[DataStoreKeys.ERROR_TOKEN] ?: ""

    suspend fun getQrCodeLink(): String =
        dataStore.data.first()[DataStoreKeys.QR_CODE_LINK] ?: ""

    suspend fun getCode(): String =
        dataStore.data.first()[DataStoreKeys.CODE] ?: ""

    /**
     * Writes "" rather than removing the key, which getMobileNumber reads the same as absence.
     */
    suspend fun clearMobileNumber() {
        dataStore.edit { preferences ->
            preferences[DataStoreKeys.MOBILE_NUMBER] = ""
        }
    }

    // Resets both the code and the QR code link
    suspend fun clearQrData() {
        // A single edit commits both keys atomically, so readers never see one cleared without the
        // other.
        dataStore.edit { preferences ->
            preferences[DataStoreKeys.CODE] = ""
            preferences[DataStoreKeys.QR_CODE_LINK] = ""
        }
    }
}
