/*
 * Declares handles, which tests data against options, and decode, which produces a Resource at a
 * requested width and height.
 */
package image.transform;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface Transcoder {
    Resource decode(Object data, int width, int height, Options options) throws IOException;

    boolean handles(Object data, Options options);
}
