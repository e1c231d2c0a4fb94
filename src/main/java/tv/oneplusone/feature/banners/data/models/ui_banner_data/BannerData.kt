/*
 * Declares what a parcelable banner model has to expose: its texts, four colour sources, an image
 * set and whether it can be closed.
 */
package tv.oneplusone.feature.banners.data.models.ui_banner_data

import android.os.Parcelable
import tv.oneplusone.core.common.resources.PopcornImageSource
import tv.oneplusone.core.common.resources.PopcornText

interface BannerData : Parcelable {
    val title: PopcornText
    val description: PopcornText
    val actionButtonTitle: PopcornText
    val closeButtonTitle: PopcornText
    val backgroundColor: PopcornImageSource
    val buttonColor: PopcornImageSource
    val textColor: PopcornImageSource
    val btnTextColor: PopcornImageSource
    /**
     * AreaBannerData, which implements this interface, defaults this value to true.
     */
    val isClosable: Boolean
    val bannerImages: BannerImages
}
