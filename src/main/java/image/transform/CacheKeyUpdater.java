/*
 * Declares the callback that writes an option's key bytes and value into a digest.
 */
package image.transform;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
