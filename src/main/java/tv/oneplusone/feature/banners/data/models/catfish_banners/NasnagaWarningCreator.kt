/*
 * Recreates a CatfishBanner.Promo.NasnagaWarning from a Parcel, reading one PromoAreaBanner and
 * then one CatfishBannerData. Swapping the reads would misparse the data that follows.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class NasnagaWarningCreator : Parcelable.Creator<CatfishBanner.Promo.NasnagaWarning> {
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.NasnagaWarning {
        return CatfishBanner.Promo.NasnagaWarning(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.NasnagaWarning::class.java.classLoader),
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    /**
     * Supplies a typed array of the requested size for parcel array reads, and each slot starts as
     * null.
     */
    override fun newArray(size: Int): Array<CatfishBanner.Promo.NasnagaWarning?> {
        return arrayOfNulls(size)
    }
}
