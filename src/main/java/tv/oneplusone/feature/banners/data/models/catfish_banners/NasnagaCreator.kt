/*
 * Restores a CatfishBanner.Promo.Nasnaga from a Parcel by reading its PromoAreaBanner and then its
 * CatfishBannerData, matching the order in which they were written.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class NasnagaCreator : Parcelable.Creator<CatfishBanner.Promo.Nasnaga> {
    /**
     * The result of readParcelable is nullable and is passed straight to the constructor, and the
     * second value comes from the Parcelize-generated creator.
     */
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Promo.Nasnaga {
        return CatfishBanner.Promo.Nasnaga(
            parcel.readParcelable<PromoAreaBanner>(CatfishBanner.Promo.Nasnaga::class.java.classLoader),
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<CatfishBanner.Promo.Nasnaga?> {
        return arrayOfNulls(size)
    }
}
