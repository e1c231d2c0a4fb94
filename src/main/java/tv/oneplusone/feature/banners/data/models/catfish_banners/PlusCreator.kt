/*
 * Turns a Parcel back into a CatfishBanner.Promo.Plus: the promo area banner is read with Plus's
 * class loader, then the catfish banner data through its Parcelize creator.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class PlusCreator : Parcelable.Creator<CatfishBanner.Promo.Plus> {
    /**
     * The two reads advance the parcel one after the other, so their order has to mirror the write
     * order.
     */
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.Plus {
        return CatfishBanner.Promo.Plus(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.Plus::class.java.classLoader),
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<CatfishBanner.Promo.Plus?> {
        return arrayOfNulls(size)
    }
}
