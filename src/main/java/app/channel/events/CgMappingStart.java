/*
 * Shared singleton tracing event CG.Mapping.Start; flags 6 contain value 2, so enabled is false.
 */
package app.channel.events;

public final class CgMappingStart extends TracingEvent {
    public static final CgMappingStart INSTANCE = new CgMappingStart("CG.Mapping.Start", 6, 0);

    public CgMappingStart(String name, int flags, int category) {
        super(name, flags, category);
    }
}
