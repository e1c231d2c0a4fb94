/*
 * Contract for a bitmap memory cache keyed by Coil's MemoryCache.Key, with lookup, insertion with
 * extras, and trimming by level.
 */
package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache.Key;

import java.util.Map;

public interface MemoryCache {
    BitmapValue get(Key key);

    void put(Key key, Bitmap bitmap, Map extras);

    void trimMemory(int level);
}
