/*
 * Per-key record held by an a_2 instance. It derives two clean file paths and two temporary paths
 * from the key, and it tracks lengths, the current writer, open handles, readability and zombie
 * state. snapshot gives out a DiskCacheEditor only for a readable entry that has no current
 * writer, is not a zombie and has all its clean files present. It then raises openCount, which
 * DiskCacheEditor.close lowers again.
 */
package app.cache.disk;

import java.io.IOException;
import java.util.ArrayList;

import app.io.buffer.FilePath;

public final class DiskCacheEntry {
    public final coil.disk.a_2 cache;
    public final ArrayList cleanFiles;
    public DiskCacheWriter currentEditor;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public final String key;
    /**
     * One slot for each file index 0 and 1, matching the two-file layout built in the constructor.
     */
    public final long[] lengths;
    /**
     * Number of handles given out by snapshot and not yet closed.
     */
    public int openCount;
    public boolean zombie;

    public DiskCacheEntry(coil.disk.a_2 cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // For key "abc" this gives clean files "abc.0" and "abc.1" and temporary files "abc.0.tmp"
        // and "abc.1.tmp", each passed to resolve on cache.A.
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        int length = builder.length();
        for (int index = 0; index < 2; index++) {
            builder.append(index);
            this.cleanFiles.add(this.cache.A.resolve(builder.toString()));
            builder.append(".tmp");
            this.dirtyFiles.add(this.cache.A.resolve(builder.toString()));
            // Cutting back to "key." lets the next index reuse the prefix.
            builder.setLength(length);
        }
    }

    public final DiskCacheEditor snapshot() {
        DiskCacheEntry diskCacheEntry;
        // No handle while the entry is unreadable, being written or a zombie.
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList files = this.cleanFiles;
        int size = files.size();
        int index = 0;
        while (true) {
            coil.disk.a_2 diskCache = this.cache;
            if (index >= size) {
                diskCacheEntry = this;
                // openCount rises only after every clean file was found to exist.
                diskCacheEntry.openCount++;
                return new DiskCacheEditor(diskCache, diskCacheEntry);
            }
            FilePath file = (FilePath) files.get(index);
            // A missing clean file ends the loop: the entry is passed to B, any IOException is
            // swallowed, and null is returned with openCount unchanged.
            if (!diskCache.Q.exists(file)) {
                try {
                    // lets javac accept the IOException the cache may throw
                    if (false) {
                        throw (IOException) null;
                    }
                    diskCache.B(this);
                } catch (IOException ignored) {
                }
                return null;
            }
            index++;
        }
    }
}
