/*
 * Rebuilds a CatfishBanner.Promo.LightStart from a Parcel: a PromoAreaBanner is read first, then a
 * CatfishBannerData, so whatever writes the parcel must keep that order.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class LightStartCreator : Parcelable.Creator<CatfishBanner.Promo.LightStart> {
    /**
     * Both reads share one parcel position, and LightStart's class loader lets readParcelable
     * resolve the stored PromoAreaBanner class.
     */
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.LightStart {
        return CatfishBanner.Promo.LightStart(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.LightStart::class.java.classLoader),
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<CatfishBanner.Promo.LightStart?> {
        return arrayOfNulls(size)
    }
}
