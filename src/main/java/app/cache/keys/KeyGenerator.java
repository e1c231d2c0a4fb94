/*
 * Contract for turning a request input and its ImageRequest into a cache key string.
 */
package app.cache.keys;

import coil.request.ImageRequest;

public interface KeyGenerator {
    String generateKey(Object input, ImageRequest request);
}
