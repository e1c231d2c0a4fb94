package app.transcode;

import app.options.Options;

public interface ImageMetadata {
  /**
   * Returns whether this strategy handles obj under the given options.
   */
  boolean accepts(Object obj, Options options);
}
