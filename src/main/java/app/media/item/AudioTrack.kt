/*
 * Audio track option whose name is passed on to the MediaItem superclass constructor.
 */
package app.media.item

data class AudioTrack(
    val name: String,
    val audioTrackId: String
) : MediaItem(name)
