/*
 * Holds the URL of a single thumbnail image.
 */
package ads.thumbnails

data class Thumbnail(
    val thumbnailUrl: String,
)
