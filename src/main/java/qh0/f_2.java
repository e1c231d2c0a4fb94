// Stands in for Hilt's FragmentComponentManager under its minified name (c = findActivity, k = generatedComponent).
package qh0;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public static Context c(Context context) {
        return findActivity(context);
    }

    public Object k() {
        return generatedComponent();
    }
}
