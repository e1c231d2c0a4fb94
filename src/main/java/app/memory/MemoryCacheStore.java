/*
 * Holder that pairs a MemoryCache with an x_2 instance; both final references are set once in the
 * constructor.
 */
package app.memory;

import androidx.room.x_2;

public final class MemoryCacheStore {
    public final MemoryCache memoryCache;
    public final x_2 store;

    public MemoryCacheStore(MemoryCache memoryCache, x_2 store) {

        this.memoryCache = memoryCache;
        this.store = store;
    }
}
