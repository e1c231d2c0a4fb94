// Stands in for Hilt's HiltViewModelExtensions under a minified name (a withCreationCallback).
package dagger.hilt.android.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static CreationExtras a(CreationExtras extras, Function1 callback) {
        return HiltViewModelExtensions.withCreationCallback(extras, callback);
    }
}
