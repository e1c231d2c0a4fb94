/*
 * Preference data store that gets its Preferences DataStore once, at construction, from a shared
 * delegate keyed by the first delegated property. It hands that store to the base class through
 * the getter.
 */
package ui.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import datastore.DataStoreDelegates;

import com.ixdezo.tv.base.datastore.BasePreferenceDataStore;

public final class AppPreferencesStore extends BasePreferenceDataStore {
    public final DataStore<Preferences> dataStore;

    public AppPreferencesStore(Context context) {
        this.dataStore = DataStoreDelegates.dataStoreDelegate.getValue(context, DataStoreDelegates.delegatedProperties[0]);
    }

    @Override // com.ixdezo.tv.base.datastore.BasePreferenceDataStore
    public final DataStore<Preferences> getDataStore() {
        return this.dataStore;
    }
}
