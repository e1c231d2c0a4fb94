/*
 * Singleton tracing event CG.Request in category 0; flags 6 leave it disabled.
 */
package app.channel.events;

public final class CgRequest extends TracingEvent {
    public static final CgRequest INSTANCE = new CgRequest("CG.Request", 6, 0);

    public CgRequest(String name, int flags, int category) {
        super(name, flags, category);
    }
}
