/*
 * Strategy whose accepts always returns false, shared through INSTANCE, with DEFAULT_FACTORY
 * handing out that same instance.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

public final class NoOpStrategy implements ImageMetadata {
  public static final NoOpStrategy INSTANCE = new NoOpStrategy();
  public static final DefaultStrategyFactory DEFAULT_FACTORY = new DefaultStrategyFactory();

  @Override
  public final boolean accepts(Object obj, Options options) {
    return false;
  }
}
