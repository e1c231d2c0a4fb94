package app.network.events

/**
 * A connectivity change handed to the lost-connection tracker.
 */
abstract class NetworkEvent
