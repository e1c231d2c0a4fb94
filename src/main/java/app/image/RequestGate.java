/*
 * Declares two yes/no checks: one on a requested size, one on cache state.
 */
package app.image;

import coil.size.Size;

public interface RequestGate {
  boolean isOversized(Size size);

  boolean isCacheWithinLimit();
}
