/*
 * Singleton tracing event Channels.Showed; flags 4 lack value 2, so it stays enabled.
 */
package app.channel.events;

public final class ChannelsShowed extends TracingEvent {
    public static final ChannelsShowed INSTANCE = new ChannelsShowed("Channels.Showed", 4, 0);

    public ChannelsShowed(String name, int flags, int category) {
        super(name, flags, category);
    }
}
