/*
 * Holds a ConcurrentHashMap of results that starts empty for each instance.
 */
package registry;

import java.util.concurrent.ConcurrentHashMap;

import app.media.factory.SecurityLevelResolver;

public final class ResultCache {
    public final ConcurrentHashMap results = new ConcurrentHashMap<>();

    public ResultCache(SecurityLevelResolver resolver) {}
}
