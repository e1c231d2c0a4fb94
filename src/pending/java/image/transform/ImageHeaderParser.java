package image.transform;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import lazy.grid.ArrayPool;

/**
 * Each query comes in a ByteBuffer form and an InputStream form, and the orientation and alpha
 * forms also take an ArrayPool.
 */
public interface ImageHeaderParser {
    ImageHeaderParser$ImageType getImageType(ByteBuffer buffer);

    ImageHeaderParser$ImageType getImageTypeStream(InputStream stream);

    int getOrientationBuffer(ByteBuffer buffer, ArrayPool pool);

    int getOrientationStream(InputStream stream, ArrayPool pool);

    /**
     * Both alpha checks declare the end-of-file exception, which callers must handle.
     */
    boolean hasAlphaBuffer(ByteBuffer buffer, ArrayPool pool) throws DefaultImageHeaderParser$Reader$EndOfFileException;

    boolean hasAlphaStream(InputStream stream, ArrayPool pool) throws DefaultImageHeaderParser$Reader$EndOfFileException;
}
