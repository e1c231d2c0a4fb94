/*
 * Parcel.Creator that rebuilds a PromoAreaBanner.SuperPowerState2AreaBanner from six reads: a
 * nullable string, AreaBannerData, a nested Parcelable, a ThankYouPageType name, an Order.Status
 * name and a nullable string.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class SuperPowerState2AreaBannerCreator : Parcelable.Creator<PromoAreaBanner.SuperPowerState2AreaBanner> {
    /**
     * Kotlin evaluates these arguments left to right, so their listing fixes the read order.
     * valueOf throws IllegalArgumentException on an unknown name, and !! throws on null.
     */
    override fun createFromParcel(parcel: Parcel) = PromoAreaBanner.SuperPowerState2AreaBanner(
        parcel.readString(),
        parcelableCreator<AreaBannerData>().createFromParcel(parcel),
        parcel.readParcelable(PromoAreaBanner.SuperPowerState2AreaBanner::class.java.classLoader),
        ThankYouPageType.valueOf(parcel.readString()!!),
        Order.Status.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<PromoAreaBanner.SuperPowerState2AreaBanner?> = arrayOfNulls(size)
}
