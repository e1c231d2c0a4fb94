/*
 * Describes one subtitle track by id, title, name and URL.
 */
package app.media.item

data class ExoSubtitle(
    val id: String,
    val title: String,
    val name: String,
    val url: String
)
