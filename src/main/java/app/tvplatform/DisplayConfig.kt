package app.tvplatform

/**
 * The display values of a TV profile: the resolution its images are made for and the scale its
 * layouts are drawn at.
 */
data class DisplayConfig(
    val distanceSize: Float,
    val modelScale: Float,
    val imageWidth: Int,
    val imageHeight: Int
)
