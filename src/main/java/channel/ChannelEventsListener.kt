package channel

/** Receives the events of the channel being played. */
interface ChannelEventsListener
