/*
 * Abstract Drawable that also acts as a Drawable.Callback and DrawableListener, leaving their
 * methods to subclasses.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class BaseCallbackDrawable extends Drawable implements Drawable.Callback, DrawableListener {
    public BaseCallbackDrawable() {
    }
}
