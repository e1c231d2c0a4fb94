/*
 * Holds fixed decoding defaults set in the constructor: inexact sizes, hardware bitmaps and the
 * network observer are all enabled, up to 4 parallel decodes, and the RESPECT_PERFORMANCE EXIF
 * orientation policy.
 */
package app.image;

import coil.decode.ExifOrientationPolicy;

public final class DecoderOptions {
  public final boolean allowInexactSize;
  public final boolean networkObserverEnabled;
  public final boolean allowHardware;
  public final int maxParallelism;
  public final ExifOrientationPolicy exifPolicy;

  public DecoderOptions() {
    ExifOrientationPolicy policy = ExifOrientationPolicy.RESPECT_PERFORMANCE;
    this.allowInexactSize = true;
    this.networkObserverEnabled = true;
    this.allowHardware = true;
    this.maxParallelism = 4;
    this.exifPolicy = policy;
  }
}
