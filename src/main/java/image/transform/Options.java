/*
 * Stores option values in an ArrayMap keyed by Option and returns an option's default when no
 * value is stored. It also writes every stored pair into a disk-cache digest. Only stored entries
 * reach the digest and defaults never do, so leaving an option out and storing nothing for it give
 * the same key.
 */
package image.transform;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class Options implements Key {
    public final ArrayMap values = new ArrayMap(0);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The entries are visited by index, so the digest depends on the map's internal order.
        int i = 0;
        while (true) {
            SimpleArrayMap simpleArrayMap = this.values;
            if (i < simpleArrayMap.size()) {
                Option option = (Option) simpleArrayMap.keyAt(i);
                Object valueAt = this.values.valueAt(i);
                CacheKeyUpdater cacheKeyUpdater = option.cacheKeyUpdater;
                // Key bytes are encoded lazily and cached on the option
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                // Each option's own updater decides how its value is written; with two entries the
                // digest receives two update calls, in index order.
                cacheKeyUpdater.update(option.keyBytes, valueAt, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object getOption(Option option) {
        SimpleArrayMap simpleArrayMap = this.values;
        // containsKey is checked first so that a stored null is returned as null rather than
        // replaced by the default.
        return simpleArrayMap.containsKey(option) ? simpleArrayMap.get(option) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            // Maps are equal when they hold the same keys and equal values, and keys compare by
            // key string.
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
