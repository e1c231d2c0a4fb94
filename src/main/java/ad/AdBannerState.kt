/*
 * Immutable value holding banner, channel and redirect strings; EMPTY blanks all three.
 */
package ad

data class AdBannerState(
    val bannerUrl: String,
    val channelId: String,
    val redirectUrl: String
) {
    companion object {
        val EMPTY = AdBannerState("", "", "")
    }
}
