/*
 * Reads a CatfishBanner.Promo.PlusWarning out of a Parcel as two consecutive values, a
 * PromoAreaBanner followed by a CatfishBannerData, and passes them to the constructor in that
 * order.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class PlusWarningCreator : Parcelable.Creator<CatfishBanner.Promo.PlusWarning> {
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.PlusWarning {
        return CatfishBanner.Promo.PlusWarning(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.PlusWarning::class.java.classLoader),
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    /**
     * newArray(0) yields an empty array, and any positive size yields that many null slots.
     */
    override fun newArray(size: Int): Array<CatfishBanner.Promo.PlusWarning?> {
        return arrayOfNulls(size)
    }
}
