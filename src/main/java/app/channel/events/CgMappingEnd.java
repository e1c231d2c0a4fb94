/*
 * Shared singleton tracing event named CG.Mapping.End; flags 6 include bit value 2, so it is
 * disabled.
 */
package app.channel.events;

public final class CgMappingEnd extends TracingEvent {
    public static final CgMappingEnd INSTANCE = new CgMappingEnd("CG.Mapping.End", 6, 0);

    public CgMappingEnd(String name, int flags, int category) {
        super(name, flags, category);
    }
}
