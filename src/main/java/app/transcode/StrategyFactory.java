/*
 * Maps a data source and a video flag to an ImageMetadata strategy.
 */
package app.transcode;

import com.bumptech.glide.load.DataSource;

public interface StrategyFactory {
  ImageMetadata strategyFor(DataSource dataSource, boolean isVideo);
}
