/*
 * Stream URL with an optional audio track id and a preferred quality index.
 */
package app.media.item

data class ExoStreamData(
    val url: String,
    val audioTrackId: String?,
    val preferredQualityIndex: Int
)
