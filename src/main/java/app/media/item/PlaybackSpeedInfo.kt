/*
 * Speed list entry holding a display name, a selected flag and a float value.
 */
package app.media.item

data class PlaybackSpeedInfo(
    val name: String,
    val isSelected: Boolean,
    val value: Float,
)
