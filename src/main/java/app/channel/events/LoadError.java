/*
 * Singleton tracing event LoadError, category 1; flags 4 keep it enabled.
 */
package app.channel.events;

public final class LoadError extends TracingEvent {
    public static final LoadError INSTANCE = new LoadError("LoadError", 4, 1);

    public LoadError(String name, int flags, int category) {
        super(name, flags, category);
    }
}
