/*
 * Gates image requests on size and on how full a cache directory is. The directory count is
 * rate-limited and cached in shared static state.
 */
package app.image;

import android.os.SystemClock;

import app.cache.disk.DiskCacheHolder;
import app.layout.dimension.Pixels;
import app.layout.dimension.Size2;
import app.socket.DimensionBase;

public final class DefaultRequestGate implements RequestGate {
  public static final DefaultRequestGate INSTANCE = new DefaultRequestGate();
  public static DiskCacheHolder cacheProbe;

  @Override
  public boolean isOversized(Size2 size) {
    DimensionBase dimensionBase = size.height;
    // Only Pixels dimensions have a concrete size; any other kind is treated as unbounded
    // (Integer.MAX_VALUE).
    Integer rawHeight = dimensionBase instanceof Pixels ? Integer.valueOf(((Pixels) dimensionBase).px) : null;
    int width = size.width instanceof Pixels ? ((Pixels) size.width).px : Integer.MAX_VALUE;
    int height = rawHeight != null ? rawHeight.intValue() : Integer.MAX_VALUE;
    // Example: 50px wide with a non-pixel height gives 50 and MAX_VALUE, so the result is false;
    // both sides must exceed 100.
    return width > 100 && height > 100;
  }

  @Override
  public boolean isCacheWithinLimit() {
    // The lock keeps the counter, timestamp and cached result consistent across threads.
    synchronized (FileCountLimiter.lock) {
      // Re-count the directory entries every 30 calls or after 30 seconds.
      if (FileCountLimiter.callCount++ >= 30 || SystemClock.uptimeMillis() > FileCountLimiter.lastCheckMillis + 30000) {
        FileCountLimiter.callCount = 0;
        FileCountLimiter.lastCheckMillis = SystemClock.uptimeMillis();
        String[] files = FileCountLimiter.cacheDir.list();
        if (files == null) {
          // An unlistable directory counts as empty, which keeps the cache reported as within the
          // limit.
          files = new String[0];
        }
        // Within the limit means fewer than 800 entries; the cached answer is reused until the
        // next recount.
        FileCountLimiter.withinLimit = files.length < 800;
      }
      return FileCountLimiter.withinLimit;
    }
  }
}
