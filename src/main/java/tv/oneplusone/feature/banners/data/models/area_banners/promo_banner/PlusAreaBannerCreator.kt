/*
 * Restores a PromoAreaBanner.PlusAreaBanner from a Parcel by reading a nullable string, inline
 * AreaBannerData, a nested Parcelable, an Order.Status name, then a nullable string.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class PlusAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.PlusAreaBanner> {
    /**
     * Only the status read must be non-null; !! and valueOf make a missing or unknown name throw
     * instead of yielding null.
     */
    override fun createFromParcel(parcel: Parcel) =
        PromoAreaBanner.PlusAreaBanner(
            parcel.readString(),
            parcelableCreator<AreaBannerData>().createFromParcel(parcel),
            parcel.readParcelable(PromoAreaBanner.PlusAreaBanner::class.java.classLoader),
            Order.Status.valueOf(parcel.readString()!!),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<PromoAreaBanner.PlusAreaBanner?> = arrayOfNulls(size)
}
