/*
 * Singleton tracing event Channel.CurrentProgram.Request.End, category 0; flags 6 include value 2,
 * so it is disabled.
 */
package app.channel.events;

public final class ChannelCurrentProgramRequestEnd extends TracingEvent {
    public static final ChannelCurrentProgramRequestEnd INSTANCE = new ChannelCurrentProgramRequestEnd("Channel.CurrentProgram.Request.End", 6, 0);

    public ChannelCurrentProgramRequestEnd(String name, int flags, int category) {
        super(name, flags, category);
    }
}
