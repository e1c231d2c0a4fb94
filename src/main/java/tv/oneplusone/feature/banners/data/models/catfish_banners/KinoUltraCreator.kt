/*
 * Rebuilds a KinoUltra promo from a parcel in the order its writeToParcel used. First comes the
 * PromoAreaBanner via readParcelable, resolved with KinoUltra's class loader and required to be
 * non-null by !!. Then the parcelize creator reads the CatfishBannerData fields directly.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class KinoUltraCreator : Parcelable.Creator<CatfishBanner.Promo.KinoUltra> {
    override fun newArray(size: Int): Array<CatfishBanner.Promo.KinoUltra?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.KinoUltra {
        return CatfishBanner.Promo.KinoUltra(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.KinoUltra::class.java.classLoader)!!,
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }
}
