/*
 * Singleton tracing event Channel.Cache.Save.End in category 0; flags 6 make enabled false.
 */
package app.channel.events;

public final class ChannelCacheSaveEnd extends TracingEvent {
    public static final ChannelCacheSaveEnd INSTANCE = new ChannelCacheSaveEnd("Channel.Cache.Save.End", 6, 0);

    public ChannelCacheSaveEnd(String name, int flags, int category) {
        super(name, flags, category);
    }
}
