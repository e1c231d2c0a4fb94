// Stands in for DataStore's PreferencesKt under a minified name (a edit).
package androidx.datastore.preferences.core;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class b_2 {
    private b_2() {
    }

    public static Object a(DataStore<Preferences> dataStore, Function2 transform, Continuation continuation) {
        return PreferencesKt.edit(dataStore, transform, continuation);
    }
}
