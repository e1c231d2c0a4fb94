/*
 * Singleton tracing event PrepareAppError in category 2; flags 4 keep it enabled.
 */
package app.channel.events;

public final class PrepareAppError extends TracingEvent {
    public static final PrepareAppError INSTANCE = new PrepareAppError("PrepareAppError", 4, 2);

    public PrepareAppError(String name, int flags, int category) {
        super(name, flags, category);
    }
}
