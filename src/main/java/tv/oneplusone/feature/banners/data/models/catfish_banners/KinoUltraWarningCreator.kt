/*
 * Rebuilds a KinoUltraWarning promo in writeToParcel order. First comes the PromoAreaBanner,
 * resolved with KinoUltraWarning's class loader; !! throws if null was stored. Then the parcelize
 * creator reads the CatfishBannerData fields directly. newArray returns arrays filled with nulls.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class KinoUltraWarningCreator : Parcelable.Creator<CatfishBanner.Promo.KinoUltraWarning> {
    override fun newArray(size: Int): Array<CatfishBanner.Promo.KinoUltraWarning?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.KinoUltraWarning {
        return CatfishBanner.Promo.KinoUltraWarning(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.KinoUltraWarning::class.java.classLoader)!!,
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }
}
