// Stands in for DataStore's PreferencesKeys under a minified name (d booleanKey, E stringKey).
package app.socket;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class g_2 {
    private g_2() {
    }

    public static Preferences.Key<Boolean> d(String name) {
        return PreferencesKeys.booleanKey(name);
    }

    public static Preferences.Key<String> E(String name) {
        return PreferencesKeys.stringKey(name);
    }
}
