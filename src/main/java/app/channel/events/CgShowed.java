/*
 * Singleton tracing event CG.Showed in category 0; flags 6 leave it disabled.
 */
package app.channel.events;

public final class CgShowed extends TracingEvent {
    public static final CgShowed INSTANCE = new CgShowed("CG.Showed", 6, 0);

    public CgShowed(String name, int flags, int category) {
        super(name, flags, category);
    }
}
