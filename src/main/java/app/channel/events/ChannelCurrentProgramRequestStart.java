/*
 * Singleton tracing event Channel.CurrentProgram.Request.Start, category 0; flags 6 include value
 * 2, so it is disabled.
 */
package app.channel.events;

public final class ChannelCurrentProgramRequestStart extends TracingEvent {
    public static final ChannelCurrentProgramRequestStart INSTANCE = new ChannelCurrentProgramRequestStart("Channel.CurrentProgram.Request.Start", 6, 0);

    public ChannelCurrentProgramRequestStart(String name, int flags, int category) {
        super(name, flags, category);
    }
}
