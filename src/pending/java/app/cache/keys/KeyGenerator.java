package app.cache.keys;

import ib.j;

/**
 * Maps an input, together with its request, to the string used as a cache key.
 */
public interface KeyGenerator {
    String generateKey(Object input, j request);
}
