/*
 * Playback action naming, by id, a channel whose payment screen should open.
 */
package app.state3

data class OpenPaymentForUnavailableChannel(
    val channelId: String
): PlaybackAction()
