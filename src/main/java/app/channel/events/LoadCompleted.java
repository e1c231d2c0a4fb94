/*
 * Singleton tracing event LoadCompleted in category 1; flags 4 keep it enabled.
 */
package app.channel.events;

public final class LoadCompleted extends TracingEvent {
    public static final LoadCompleted INSTANCE = new LoadCompleted("LoadCompleted", 4, 1);

    public LoadCompleted(String name, int flags, int category) {
        super(name, flags, category);
    }
}
