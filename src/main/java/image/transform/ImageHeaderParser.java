/*
 * Declares header inspection for images: image type, orientation and whether alpha is present.
 * Each query comes in a ByteBuffer form and an InputStream form. The orientation and alpha queries
 * also take Glide's ArrayPool, and only the alpha queries declare IOException.
 */
package image.transform;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import java.io.IOException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageHeaderParser {
    ImageType getImageType(ByteBuffer buffer);

    ImageType getImageTypeStream(InputStream stream);

    int getOrientationBuffer(ByteBuffer buffer, ArrayPool pool);

    int getOrientationStream(InputStream stream, ArrayPool pool);

    boolean hasAlphaBuffer(ByteBuffer buffer, ArrayPool pool) throws IOException;

    boolean hasAlphaStream(InputStream stream, ArrayPool pool) throws IOException;
}
