/*
 * Singleton tracing event PrepareAppStart in category 2; flags 6 make it disabled.
 */
package app.channel.events;

public final class PrepareAppStart extends TracingEvent {
    public static final PrepareAppStart INSTANCE = new PrepareAppStart("PrepareAppStart", 6, 2);

    public PrepareAppStart(String name, int flags, int category) {
        super(name, flags, category);
    }
}
