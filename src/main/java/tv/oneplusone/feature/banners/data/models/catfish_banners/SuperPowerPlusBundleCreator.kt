/*
 * Restores a CatfishBanner.Promo.SuperPowerPlusBundle from a Parcel, reading the PromoAreaBanner
 * first and the CatfishBannerData second. This order has to match how the object was flattened.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class SuperPowerPlusBundleCreator : Parcelable.Creator<CatfishBanner.Promo.SuperPowerPlusBundle> {
    /**
     * The CatfishBannerData creator picks up exactly where readParcelable left the parcel's
     * position.
     */
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.SuperPowerPlusBundle {
        return CatfishBanner.Promo.SuperPowerPlusBundle(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.SuperPowerPlusBundle::class.java.classLoader),
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<CatfishBanner.Promo.SuperPowerPlusBundle?> {
        return arrayOfNulls(size)
    }
}
