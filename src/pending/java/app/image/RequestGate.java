package app.image;

import app.layout.dimension.Size2;

public interface RequestGate {
  /**
   * Either size dimension may be non-pixel; implementations decide how to treat that.
   */
  boolean isOversized(Size2 size);

  boolean isCacheWithinLimit();
}
