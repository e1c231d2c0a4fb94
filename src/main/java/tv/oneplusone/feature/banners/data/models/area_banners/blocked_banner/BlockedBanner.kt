/*
 * Area banner model holding one AreaBannerData. The Parcelize plugin parcels it from its
 * constructor property, and it is also Serializable through AreaBanner.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.blocked_banner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.oneplusone.feature.banners.data.models.area_banners.AreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

@Parcelize
class BlockedBanner(
    val bannerData: AreaBannerData,
) : AreaBanner, Parcelable
