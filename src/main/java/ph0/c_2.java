// Stands in for an R8-merged helper class: Hilt's DefaultViewModelFactories.getFragmentFactory (j) and bundleOf (e, f).
package ph0;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.Pair;

public final class c_2 {
    private c_2() {
    }

    public static ViewModelProvider.Factory j(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public static Bundle e() {
        return new Bundle();
    }

    public static Bundle f(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
