/*
 * Singleton tracing event PrepareAppRetry in category 2; flags 6 make it disabled.
 */
package app.channel.events;

public final class PrepareAppRetry extends TracingEvent {
    public static final PrepareAppRetry INSTANCE = new PrepareAppRetry("PrepareAppRetry", 6, 2);

    public PrepareAppRetry(String name, int flags, int category) {
        super(name, flags, category);
    }
}
