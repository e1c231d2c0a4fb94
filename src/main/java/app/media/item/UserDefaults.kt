/*
 * Groups the preferred subtitle, ratio, quality and audio track and a subtitle toggle; only the
 * quality name may be null.
 */
package app.media.item

data class UserDefaults(
    val preferredSubtitleId: String,
    val preferredRatio: Int,
    val preferredQualityIndex: Int,
    val preferredAudioTrack: String,
    val preferredQualityName: String?,
    val isSubtitleEnabled: Boolean
)
