/*
 * Closeable handle on one DiskCacheEntry. Its first close, made while holding the monitor of the
 * a_2 instance, lowers the entry's openCount by one. When that count reaches zero on an entry
 * marked zombie, the entry is passed to B on a_2. Later close calls do nothing.
 */
package app.cache.disk;

import java.io.Closeable;

import kotlin.text.Regex;

public final class DiskCacheEditor implements Closeable {
    public boolean closed;
    public final coil.disk.a_2 cache;
    public final DiskCacheEntry entry;

    public DiskCacheEditor(coil.disk.a_2 cache, DiskCacheEntry diskCacheEntry) {
        this.cache = cache;
        this.entry = diskCacheEntry;
    }

    @Override
    public final void close() {
        // The closed flag makes close idempotent, so each handle lowers openCount by exactly one.
        if (!this.closed) {
            this.closed = true;
            coil.disk.a_2 diskCache = this.cache;
            synchronized (diskCache) {
                DiskCacheEntry diskCacheEntry = this.entry;
                int remaining = diskCacheEntry.openCount - 1;
                diskCacheEntry.openCount = remaining;
                // Only the last handle on a zombie entry reaches B: openCount going from 2 to 1
                // does nothing, and going from 1 to 0 triggers it.
                if (remaining == 0 && diskCacheEntry.zombie) {
                    Regex regex = coil.disk.a_2.R;
                    diskCache.B(diskCacheEntry);
                }
            }
        }
    }
}
