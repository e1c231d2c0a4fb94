/*
 * Area banner model that wraps a single AreaBannerData. Parcelize generates its Parcel writing and
 * reading from the constructor property, and it is also Serializable through AreaBanner.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.auth_banner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.oneplusone.feature.banners.data.models.area_banners.AreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

@Parcelize
class AuthBanner(val bannerData: AreaBannerData) : AreaBanner, Parcelable
