/*
 * Supplies an ImmHelper that never touches the InputMethodManager. Clearing always reports false,
 * both lookups always return null, and callers share the one eagerly created INSTANCE.
 */
package app.compat;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class NoOpImmHelper extends ImmHelper {
    public static final NoOpImmHelper INSTANCE;

    static {
        INSTANCE = new NoOpImmHelper();
    }

    public NoOpImmHelper() {
    }

    @Override
    public boolean clearServedView(InputMethodManager inputMethodManager) {
        return false;
    }

    @Override
    public Object getServedObject(InputMethodManager inputMethodManager) {
        return null;
    }

    @Override
    public View getServedView(InputMethodManager inputMethodManager) {
        return null;
    }
}
