/*
 * Singleton tracing event PrepareAppCompleted in category 2; flags 4 keep it enabled.
 */
package app.channel.events;

public final class PrepareAppCompleted extends TracingEvent {
    public static final PrepareAppCompleted INSTANCE = new PrepareAppCompleted("PrepareAppCompleted", 4, 2);

    public PrepareAppCompleted(String name, int flags, int category) {
        super(name, flags, category);
    }
}
