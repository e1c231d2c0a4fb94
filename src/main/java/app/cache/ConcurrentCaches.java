/*
 * Provides one process-wide, raw-typed ConcurrentHashMap that every caller shares through a static
 * field.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCaches {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
