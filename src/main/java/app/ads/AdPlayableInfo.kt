/*
 * Holds an ad's URL with playback options; every field but the URL has a default.
 */
package app.ads

data class AdPlayableInfo(
    val url: String,
    val autoPlay: Boolean = false,
    val skipAfter: Long = 0L,
    val qualityIndex: Int = 0
)
