/*
 * Declares a preferences DataStore on Context and a string preference key for a stored map.
 */
package promo.catfish

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object PromoCatfishBannerStore {
    /**
     * The delegate gives one DataStore for this file name, whatever Context it is read from.
     */
    val Context.promoCatfishBannerDataStore: DataStore<Preferences> by preferencesDataStore("promo_catfish_banner_data_store")

    val lastShowTimeMapKey = stringPreferencesKey("pref_key_catfish_last_show_time_map")
}
