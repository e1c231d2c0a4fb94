/*
 * Map of int keys to int values with a current key, where every read falls back to 0 instead of
 * throwing. Reads wrap the lookup in a failure result, so a missing key, a null map or a
 * non-numeric value all read as 0.
 */
package app.row;

import java.util.LinkedHashMap;

import app.view2.KeyValueCache;

import kotlin.Pair;
import kotlin.Result;

public final class IntCache implements KeyValueCache {

    public int currentKey;

    public LinkedHashMap entries;

    /**
     * Example: with entries {3=7}, currentKey 3 gives (3, 7) and currentKey 4 gives (4, 0).
     */
    public final Pair<Integer, Integer> readCurrent() {
        int resolvedKey = this.currentKey;
        LinkedHashMap obj = entries;

        Object result;
        try {
            // MapsKt.getValue throws for a missing key; the catch turns that into a failure that
            // reads as 0 below.
            result = ((Number) kotlin.collections.MapsKt.getValue(obj, resolvedKey)).intValue();
        } catch (Throwable t) {
            result = kotlin.ResultKt.createFailure(t);
        }

        Integer fallback = 0;

        int v = ((Number) (result instanceof Result.Failure ? fallback : result)).intValue();

        return new Pair(Integer.valueOf(resolvedKey), Integer.valueOf(v));
    }

    public final int getValue(int index) {
        LinkedHashMap obj = entries;

        Object result;
        try {
            result = ((Number) kotlin.collections.MapsKt.getValue(obj, index)).intValue();
        } catch (Throwable t) {
            result = kotlin.ResultKt.createFailure(t);
        }

        Integer fallback = 0;

        // A failure is replaced by the fallback 0; e.g. getValue(9) on {1=5} returns 0.
        Object unwrapped = (result instanceof Result.Failure) ? fallback : result;

        return ((Number) unwrapped).intValue();
    }

    public final void put(int index, int value) {
        LinkedHashMap map = entries;

        // Both branches do the same put, so an existing key is simply overwritten.
        if (map.containsKey(index)) {
            map.put(index, value);
        } else {
            map.put(index, value);
        }
    }
}
