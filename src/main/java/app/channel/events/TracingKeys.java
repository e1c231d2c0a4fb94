/*
 * Three shared TraceAttributeKey constants, each built once at class initialization from a fixed
 * name string.
 */
package app.channel.events;

import app.tracing.TraceAttributeKey;

/**
 * Tracing attribute keys.
 */
public abstract class TracingKeys {

    public static final TraceAttributeKey contentGroupIdKey = new TraceAttributeKey("content.group.id");
    public static final TraceAttributeKey contentAreaIdKey = new TraceAttributeKey("content.area.id");
    public static final TraceAttributeKey cacheKey = new TraceAttributeKey("cache");
}
