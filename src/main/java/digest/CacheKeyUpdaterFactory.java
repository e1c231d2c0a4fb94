package digest;

import java.security.MessageDigest;

import image.transform.CacheKeyUpdater;

/**
 * Cache key updaters picked by id. Id 28 is the empty updater that Option.create gives: an option
 * made that way adds nothing to the disk cache key.
 */
public final class CacheKeyUpdaterFactory implements CacheKeyUpdater {
    public final int id;

    public CacheKeyUpdaterFactory(int id) {
        this.id = id;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        if (id == 28) {
            return;
        }
        throw new IllegalStateException("No cache key updater for id " + id);
    }
}
