/*
 * Declares two Preferences DataStore delegates on Context, each bound to its own named file.
 */
@file:JvmName("DataStoreProperties")

package data.store

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.authDataStore by preferencesDataStore("auth_data_store")

val Context.peltaVioDataStore by preferencesDataStore("match_center_data_store")
