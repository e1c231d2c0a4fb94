/*
 * Applies an optional tint list and tint mode to a compound button's drawable. applyTint acts only
 * when the button has a drawable and at least one of the two flags is set. It mutates the
 * drawable, applies whichever of list and mode are flagged, brings its state in line with the
 * button and sets it back. The second constructor fills the same fields from a factory, key, value
 * and two flags, and resolveValue reads them.
 */
package app.ui.compose4;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import app.widget.CompatCompoundButton;
import kotlin.KotlinNothingValueException;

public final class ButtonTintHelper {
    public Object tintList = null;
    public Object tintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public boolean initialized;
    public final Object host;

    // Normal constructor
    public ButtonTintHelper(CompatCompoundButton host) {
        this.host = host;
    }

    public void applyTint() {
        CompatCompoundButton btn = (CompatCompoundButton) host;
        Drawable drawable = btn.getButtonDrawable();
        if (drawable != null && (hasTintList || hasTintMode)) {
            // mutate() gives this drawable its own state, so tinting it leaves other drawables
            // from the same resource unchanged.
            drawable = drawable.mutate();
            if (hasTintList) {
                drawable.setTintList((ColorStateList) tintList);
            }
            if (hasTintMode) {
                drawable.setTintMode((PorterDuff.Mode) tintMode);
            }
            // Copies the button's current drawable state so the tint list resolves at once to the
            // colour for states such as pressed or checked.
            if (drawable.isStateful()) {
                drawable.setState(btn.getDrawableState());
            }
            // Setting the drawable back makes the button show the mutated, tinted instance.
            btn.setButtonDrawable(drawable);
        }
    }

    // Factory constructor
    public ButtonTintHelper(androidx.compose.runtime.h_2 factory, Object key, boolean isRoot, MutationPolicy value, boolean isSubscribeAware) {
        this.host = factory;
        this.hasTintList = isRoot;
        this.tintList = value;
        this.hasTintMode = isSubscribeAware;
        this.tintMode = key;
        initialized = true;
    }
    public Object resolveValue() {
        // With the flag set the result is null, whatever key is stored.
        if (hasTintList) {
            return null;
        }
        Object key = tintMode;
        // A null key without the flag is an error: ComposeErrors.fail gets the message, and
        // KotlinNothingValueException is thrown if that call returns.
        if (key == null) {
            ComposeErrors.fail("Unexpected form of a provided value");
            throw new KotlinNothingValueException();
        }
        return key;
    }
}
