package data.store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the values the login flow keeps in the auth data store.
 */
object DataStoreKeys {
    val MOBILE_NUMBER: Preferences.Key<String> = stringPreferencesKey("mobile_number")
    val ACCOUNT_NAME: Preferences.Key<String> = stringPreferencesKey("account_name")
    val ERROR_TOKEN: Preferences.Key<String> = stringPreferencesKey("error_token")
    val QR_CODE_LINK: Preferences.Key<String> = stringPreferencesKey("qr_code_link")
    val CODE: Preferences.Key<String> = stringPreferencesKey("code")
}
