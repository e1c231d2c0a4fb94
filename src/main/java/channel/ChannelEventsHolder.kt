package channel

/** Holds the listener of the channel being played. */
class ChannelEventsHolder {
    var listener: ChannelEventsListener? = null
}
