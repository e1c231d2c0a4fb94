/*
 * Chains several Transformation instances into one. transform feeds each result into the next
 * member in list order, and updateDiskCacheKey writes every member's key into the same digest in
 * that order, so member order affects both the image and the cache key. Equality and hash come
 * from the list, so two chains with equal members in the same order are equal.
 */
package image.transform;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

public final class MultiTransformation implements Transformation {
    public final List transformations;

    public MultiTransformation(Transformation... transformations) {
        // An empty argument list is rejected; Arrays.asList wraps the given array, so the
        // resulting list has a fixed size.
        if (transformations.length != 0) {
            this.transformations = Arrays.asList(transformations);
            return;
        }
        throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator it = this.transformations.iterator();
        while (it.hasNext()) {
            ((Transformation) it.next()).updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        Iterator it = this.transformations.iterator();
        Resource current = resource;
        while (it.hasNext()) {
            Resource transformed = ((Transformation) it.next()).transform(context, current, width, height);
            // Intermediate results that are neither the input nor the new result are released
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                // Trace for members A then B on input R: after A, current is R, so nothing is
                // released; after B, A's output is recycled unless it is R or B returned it
                // unchanged. R itself is never recycled here.
                current.recycle();
            }
            current = transformed;
        }
        // This is the last member's output, which is R itself if no member replaced it.
        return current;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
