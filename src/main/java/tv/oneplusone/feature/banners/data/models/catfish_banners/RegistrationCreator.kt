/*
 * Rebuilds a CatfishBanner.Registration from a Parcel. Unlike the Promo creators, it reads no
 * PromoAreaBanner, only a single CatfishBannerData.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class RegistrationCreator : Parcelable.Creator<CatfishBanner.Registration> {
    /**
     * Only one value is read, so the parcel must hold just the CatfishBannerData at the current
     * read position.
     */
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Registration {
        return CatfishBanner.Registration(
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<CatfishBanner.Registration?> {
        return arrayOfNulls(size)
    }
}
