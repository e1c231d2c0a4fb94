/*
 * Recreates a CatfishBanner.Promo.SuperPower from a Parcel by reading a PromoAreaBanner, resolved
 * with SuperPower's class loader, and then a CatfishBannerData.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class SuperPowerCreator : Parcelable.Creator<CatfishBanner.Promo.SuperPower> {
    /**
     * The first read can return null because readParcelable is nullable, and the constructor
     * receives that value unchanged.
     */
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.SuperPower {
        return CatfishBanner.Promo.SuperPower(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.SuperPower::class.java.classLoader),
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<CatfishBanner.Promo.SuperPower?> {
        return arrayOfNulls(size)
    }
}
