/*
 * Playback action wrapping the SelectedChannel to switch to.
 */
package app.state3

data class SelectChannel(
    val data: SelectedChannel,
) : PlaybackAction()
