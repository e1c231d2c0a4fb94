/*
 * Reads and clears InputMethodManager state through three reflected Field handles that the caller
 * supplies. Access failures become a false or null result instead of an exception.
 */
package app.compat;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class ReflectiveImmHelper extends ImmHelper {
    public final Field objectField;
    public final Field viewField;
    public final Field clearableField;

    public ReflectiveImmHelper(final Field objectField, final Field viewField, final Field clearableField) {
        this.objectField = objectField;
        this.viewField = viewField;
        this.clearableField = clearableField;
    }

    @Override
    public boolean clearServedView(final InputMethodManager inputMethodManager) {
        try {
            // Writes null into the clearable field. A true result means only that the write
            // succeeded.
            this.clearableField.set(inputMethodManager, null);
            return true;
        } catch (final IllegalAccessException unused) {
            return false;
        }
    }

    @Override
    public Object getServedObject(final InputMethodManager inputMethodManager) {
        try {
            return this.objectField.get(inputMethodManager);
        } catch (final IllegalAccessException unused) {
            return null;
        }
    }

    @Override
    public View getServedView(final InputMethodManager inputMethodManager) {
        try {
            // A field value that is not a View also yields null, through the ClassCastException
            // handler below.
            return (View)this.viewField.get(inputMethodManager);
        } catch (final IllegalAccessException unused) {
            return null;
        } catch (final ClassCastException unused2) {
            return null;
        }
    }
}
