/*
 * Carries an area banner's texts, images, colours and closability as a BannerData plus a legalText
 * field, with Parcel support generated by @Parcelize.
 */
package tv.oneplusone.feature.banners.data.models.ui_banner_data

import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.common.resources.PopcornImageSource
import tv.oneplusone.core.common.resources.PopcornText

@Parcelize
data class AreaBannerData @JvmOverloads constructor(
    override val title: PopcornText,
    override val description: PopcornText,
    val legalText: PopcornText,
    override val bannerImages: BannerImages,
    override val actionButtonTitle: PopcornText,
    override val closeButtonTitle: PopcornText,
    override val backgroundColor: PopcornImageSource = PopcornImageSource(number = 0),
    override val buttonColor: PopcornImageSource = PopcornImageSource(number = 0),
    override val textColor: PopcornImageSource = PopcornImageSource(number = 0),
    override val btnTextColor: PopcornImageSource = PopcornImageSource(number = 0),
    override val isClosable: Boolean = true
) : BannerData
