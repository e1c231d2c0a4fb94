/*
 * Rebuilds a PromoAreaBanner.SuperPowerAreaBanner from a Parcel. After the string, AreaBannerData,
 * nested Parcelable, two enum names and nullable string, it reads a final Int.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class SuperPowerAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.SuperPowerAreaBanner> {
    /**
     * The Int is read last, so it must be written after the trailing string; reading it any
     * earlier would misalign every value after it.
     */
    override fun createFromParcel(parcel: Parcel) =
        PromoAreaBanner.SuperPowerAreaBanner(
            parcel.readString(),
            parcelableCreator<AreaBannerData>().createFromParcel(parcel),
            parcel.readParcelable(PromoAreaBanner.SuperPowerAreaBanner::class.java.classLoader),
            ThankYouPageType.valueOf(parcel.readString()!!),
            Order.Status.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readInt()
        )

    override fun newArray(size: Int): Array<PromoAreaBanner.SuperPowerAreaBanner?> = arrayOfNulls(size)
}
