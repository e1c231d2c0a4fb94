/*
 * Builds a cache key from a file's path, and when includeTimestamp is set appends ":" and its
 * last-modified time, so an edited file gets a new key.
 */
package app.cache.keys;

import coil.request.ImageRequest;

import java.io.File;

public final class FileKeyGenerator implements KeyGenerator {
    public final boolean includeTimestamp;

    public FileKeyGenerator(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String generateKey(Object input, ImageRequest request) {
        // The input must be a File, or the cast throws ClassCastException.
        File file = (File) input;
        if (includeTimestamp) {
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
