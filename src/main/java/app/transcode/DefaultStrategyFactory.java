/*
 * Returns the shared NoOpStrategy for every data source and video flag.
 */
package app.transcode;

import com.bumptech.glide.load.DataSource;

public final class DefaultStrategyFactory implements StrategyFactory {
  @Override
  public final ImageMetadata strategyFor(DataSource dataSource, boolean isVideo) {
    return NoOpStrategy.INSTANCE;
  }
}
