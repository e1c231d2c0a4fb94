/*
 * Parcelable set of texts, images, colors and flags for one catfish banner, filling the BannerData
 * contract plus a legal text and a details flag. EMPTY gives a ready default instance.
 */
package tv.oneplusone.feature.banners.data.models.ui_banner_data

import kotlinx.parcelize.Parcelize

import tv.oneplusone.core.common.resources.PopcornImageSource
import tv.oneplusone.core.common.resources.PopcornText

/**
 * kotlinx.parcelize generates the Parcelable code from the constructor properties, so every
 * property type must itself be parcelable.
 */
@Parcelize
data class CatfishBannerData(
    override val title: PopcornText,
    override val description: PopcornText,
    val legalText: PopcornText,
    override val actionButtonTitle: PopcornText,
    override val closeButtonTitle: PopcornText,
    override val bannerImages: BannerImages,
    override val backgroundColor: PopcornImageSource,
    override val buttonColor: PopcornImageSource,
    override val textColor: PopcornImageSource,
    override val btnTextColor: PopcornImageSource,
    override val isClosable: Boolean,
    val isDetailsAvailable: Boolean,
) : BannerData {

    companion object
    {
        // Default instance with blank texts and images, fixed hex colors, closing allowed and
        // details turned off.
        val EMPTY = CatfishBannerData(title = PopcornText(),
            description = PopcornText(),
            legalText = PopcornText(),
            bannerImages = BannerImages(),
            actionButtonTitle = PopcornText(),
            closeButtonTitle = PopcornText(),
            backgroundColor = PopcornImageSource(hexCode = "#4860D5"),
            buttonColor = PopcornImageSource(hexCode = "#FEFEFE"),
            textColor = PopcornImageSource(hexCode = "#FEFEFE"),
            btnTextColor = PopcornImageSource(hexCode = "#1E2228"),
            isClosable = true,
            isDetailsAvailable = false)
    }
}
