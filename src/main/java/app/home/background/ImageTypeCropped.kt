/*
 * Cropped image entry that always passes false to VisibilityItem; it is selectable only on
 * cast-and-crew screens and labelled by its URL.
 */
package app.home.background

data class ImageTypeCropped(
    val url: String,
    val isCastAndCrewScreen: Boolean
) : VisibilityItem(false) {
    override fun isSelectable(): Boolean
        = isCastAndCrewScreen
    override fun getLabel(): String
        = url
}
