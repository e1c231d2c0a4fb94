/*
 * Subtitle option whose label, not its id, is passed to the MediaItem constructor.
 */
package app.media.item

data class Subtitle(
    val newSubtitleId: String,
    val label: String,
    val langCode: String
) : MediaItem(label)
