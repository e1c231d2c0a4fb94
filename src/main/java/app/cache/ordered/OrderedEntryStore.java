/*
 * Holds a LinkedHashMap, which iterates its entries in insertion order.
 */
package app.cache.ordered;

import java.util.LinkedHashMap;

public final class OrderedEntryStore {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
