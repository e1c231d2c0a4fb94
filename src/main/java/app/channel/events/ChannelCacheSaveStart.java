/*
 * Singleton tracing event Channel.Cache.Save.Start in category 0; flags 6 make enabled false.
 */
package app.channel.events;

public final class ChannelCacheSaveStart extends TracingEvent {
    public static final ChannelCacheSaveStart INSTANCE = new ChannelCacheSaveStart("Channel.Cache.Save.Start", 6, 0);

    public ChannelCacheSaveStart(String name, int flags, int category) {
        super(name, flags, category);
    }
}
