/*
 * Restores a PromoAreaBanner.SuperPowerPlusBundleAreaBanner from a Parcel with seven sequential
 * reads, ending in an Int after the nullable string.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class SuperPowerPlusBundleAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.SuperPowerPlusBundleAreaBanner> {
    /**
     * AreaBannerData is created directly by its Parcelize creator with no class header, and the
     * nested Parcelable uses this class's loader. Both enum names must be non-null constants.
     */
    override fun createFromParcel(parcel: Parcel) =
        PromoAreaBanner.SuperPowerPlusBundleAreaBanner(
            parcel.readString(),
            parcelableCreator<AreaBannerData>().createFromParcel(parcel),
            parcel.readParcelable(PromoAreaBanner.SuperPowerPlusBundleAreaBanner::class.java.classLoader),
            ThankYouPageType.valueOf(parcel.readString()!!),
            Order.Status.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readInt()
        )

    /**
     * Backs Parcel array reading with null slots.
     */
    override fun newArray(size: Int): Array<PromoAreaBanner.SuperPowerPlusBundleAreaBanner?> = arrayOfNulls(size)
}
