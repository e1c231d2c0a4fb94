/*
 * Groups up to four optional image sources for a banner, each null by default, and makes them
 * parcelable through @Parcelize.
 */
package tv.oneplusone.feature.banners.data.models.ui_banner_data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.common.resources.PopcornImageSource

@Parcelize
data class BannerImages(
    val bgBannerImageUrl: PopcornImageSource? = null,
    val backDropImageUrl: PopcornImageSource? = null,
    val accentImage: PopcornImageSource? = null,
    val secondAccentImage: PopcornImageSource? = null,
) : Parcelable
