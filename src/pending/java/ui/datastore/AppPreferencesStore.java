package ui.datastore;

import android.content.Context;

import storage.PreferencesStorage;

import com.ixdezo.tv.base.datastore.BasePreferenceDataStore;

public final class AppPreferencesStore extends BasePreferenceDataStore {
    public final PreferencesStorage dataStore;

    public AppPreferencesStore(Context context) {
        // Takes the store from the shared delegate using the first property; getDataStore always
        // returns this instance.
        this.dataStore = (PreferencesStorage) DataStoreDelegates.dataStoreDelegate.getValue(context, DataStoreDelegates.properties[0]);
    }

    @Override // com.ixdezo.tv.base.datastore.BasePreferenceDataStore
    public final PreferencesStorage getDataStore() {
        return this.dataStore;
    }
}
