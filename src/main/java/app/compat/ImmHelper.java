// Stands in for the base of the helpers that read and clear the view an InputMethodManager serves.
package app.compat;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class ImmHelper {
    public abstract boolean clearServedView(InputMethodManager inputMethodManager);

    public abstract Object getServedObject(InputMethodManager inputMethodManager);

    public abstract View getServedView(InputMethodManager inputMethodManager);
}
