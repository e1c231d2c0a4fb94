/*
 * Immutable holder that pairs a bitmap with an extras map and an int size, all set once in the
 * constructor.
 */
package app.memory;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map extras;
    public final int size;

    public CachedBitmap(Bitmap bitmap, Map extras, int size) {

        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
