/*
 * Background image entry that passes enableTranscoding to VisibilityItem and exposes it as
 * isVisible. It is selectable only on cast-and-crew screens and is labelled by its URL.
 */
package app.home.background

data class ImageType(
    val url: String,
    val isCastAndCrewScreen: Boolean = false,
    val enableTranscoding: Boolean = false,
) : VisibilityItem(enableTranscoding) {

    val isVisible: Boolean
        get() = enableTranscoding

    override fun isSelectable(): Boolean
        = isCastAndCrewScreen
    override fun getLabel(): String
        = url
}
