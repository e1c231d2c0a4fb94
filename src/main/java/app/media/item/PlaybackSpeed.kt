/*
 * Playback speed option; its name is passed to the MediaItem superclass constructor.
 */
package app.media.item

data class PlaybackSpeed(
    val newSpeed: Float,
    val name: String
) : MediaItem(name)
