/*
 * Rebuilds a Blocked banner by reading the CatfishBannerData fields directly with the parcelize
 * creator. This matches Blocked.writeToParcel, which writes no class name first. newArray returns
 * arrays filled with nulls.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class BlockedCreator : Parcelable.Creator<CatfishBanner.Blocked> {
    override fun newArray(size: Int): Array<CatfishBanner.Blocked?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): CatfishBanner.Blocked {
        return CatfishBanner.Blocked(parcelableCreator<CatfishBannerData>().createFromParcel(parcel))
    }
}
