/*
 * Singleton tracing event Create in category 1; flags 6 disable it.
 */
package app.channel.events;

public final class Create extends TracingEvent {
    public static final Create INSTANCE = new Create("Create", 6, 1);

    public Create(String name, int flags, int category) {
        super(name, flags, category);
    }
}
