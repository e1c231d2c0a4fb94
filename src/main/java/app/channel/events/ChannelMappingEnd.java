/*
 * Singleton tracing event Channel.Mapping.End in category 0; flags 6 make enabled false.
 */
package app.channel.events;

public final class ChannelMappingEnd extends TracingEvent {
    public static final ChannelMappingEnd INSTANCE = new ChannelMappingEnd("Channel.Mapping.End", 6, 0);

    public ChannelMappingEnd(String name, int flags, int category) {
        super(name, flags, category);
    }
}
