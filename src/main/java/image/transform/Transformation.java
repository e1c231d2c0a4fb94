/*
 * Declares a Key that also turns one Resource into another at a target size.
 */
package image.transform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
    Resource transform(Context context, Resource resource, int width, int height);
}
