/*
 * Immutable home background state holding two guideline levels, which default to 0.4 and 0.62, and
 * an image scale state.
 */
package app.home.background

data class HomeBackgroundViewState(
    val downGuidelineLevel: Float = 0.4f,
    val rightGuidelineLevel: Float = 0.62f,
    val imageScaleState: ImageScaleState = ImageScaleState()
)
