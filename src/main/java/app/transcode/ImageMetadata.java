/*
 * Declares a single yes/no test on an object and its load options.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

public interface ImageMetadata {
  boolean accepts(Object obj, Options options);
}
