/*
 * Recreates a CatfishBanner.Verification from a Parcel that holds only a CatfishBannerData, with
 * no PromoAreaBanner read before it.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class VerificationCreator : Parcelable.Creator<CatfishBanner.Verification> {
    /**
     * Hands the whole read to the Parcelize-generated creator for CatfishBannerData, so the parcel
     * must hold exactly that value at the current position.
     */
    override fun createFromParcel(parcel: Parcel): CatfishBanner.Verification {
        return CatfishBanner.Verification(
            parcelableCreator<CatfishBannerData>().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<CatfishBanner.Verification?> {
        return arrayOfNulls(size)
    }
}
