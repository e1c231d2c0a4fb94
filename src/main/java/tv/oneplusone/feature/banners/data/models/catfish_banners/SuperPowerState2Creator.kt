/*
 * Rebuilds a CatfishBanner.Promo.SuperPowerState2 from a Parcel as a PromoAreaBanner followed by a
 * CatfishBannerData, the same two-value layout as the other Promo creators here.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class SuperPowerState2Creator : Parcelable.Creator<CatfishBanner.Promo.SuperPowerState2> {
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.SuperPowerState2 {
        return CatfishBanner.Promo.SuperPowerState2(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.SuperPowerState2::class.java.classLoader),
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    /**
     * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires for
     * reading arrays from a parcel.
     */
    override fun newArray(size: Int): Array<CatfishBanner.Promo.SuperPowerState2?> {
        return arrayOfNulls(size)
    }
}
