/*
 * Exposes a preferences DataStore; the dataStore() function simply returns the dataStore property.
 */
package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

interface DataStoreProvider {
    val dataStore: DataStore<Preferences>

    fun dataStore(): DataStore<Preferences> = dataStore
}
