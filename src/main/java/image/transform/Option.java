/*
 * Describes a named option: a non-empty key, a default value and a CacheKeyUpdater that writes the
 * key and value into a digest. Equality and hash use only the key, so two options with the same
 * key but different defaults or updaters are treated as the same map entry.
 */
package image.transform;

import android.text.TextUtils;

import app.dispatch.StringBuilderUtils;
import digest.CacheKeyUpdaterFactory;

public final class Option {
    /**
     * Every option built through create shares this updater.
     */
    public static final CacheKeyUpdaterFactory EMPTY_UPDATER = new CacheKeyUpdaterFactory(28);
    public final CacheKeyUpdater cacheKeyUpdater;
    public final Object defaultValue;
    /**
     * Filled lazily by Options.updateDiskCacheKey with the key's UTF-8 bytes. The field is
     * volatile so other threads see the write, and a race only encodes the same bytes twice.
     */
    public volatile byte[] keyBytes;
    public final String key;

    public Option(String str, Object obj, CacheKeyUpdater cacheKeyUpdater2) {
        // A null or empty key throws IllegalArgumentException before any field is set.
        if (!TextUtils.isEmpty(str)) {
            this.key = str;
            this.defaultValue = obj;
            this.cacheKeyUpdater = cacheKeyUpdater2;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    /**
     * The value comes first and the key second, the reverse of the constructor's order.
     */
    public static Option create(Object obj, String str) {
        return new Option(str, obj, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.append(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
