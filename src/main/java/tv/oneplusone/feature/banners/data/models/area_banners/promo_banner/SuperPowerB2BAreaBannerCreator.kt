/*
 * Parcel.Creator for PromoAreaBanner.SuperPowerB2BAreaBanner that reads six values in constructor
 * order and, unlike the SuperPowerAreaBanner reader, no trailing Int.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class SuperPowerB2BAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.SuperPowerB2BAreaBanner> {
    /**
     * ThankYouPageType is read before Order.Status. Both are enum names parsed by valueOf, so a
     * null or unrecognized name throws and no banner is produced.
     */
    override fun createFromParcel(parcel: Parcel) =
        PromoAreaBanner.SuperPowerB2BAreaBanner(
            parcel.readString(),
            parcelableCreator<AreaBannerData>().createFromParcel(parcel),
            parcel.readParcelable(PromoAreaBanner.SuperPowerB2BAreaBanner::class.java.classLoader),
            ThankYouPageType.valueOf(parcel.readString()!!),
            Order.Status.valueOf(parcel.readString()!!),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<PromoAreaBanner.SuperPowerB2BAreaBanner?> = arrayOfNulls(size)
}
