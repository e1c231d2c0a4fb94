/*
 * Parcel.Creator rebuilding a PromoAreaBanner.PlusWarningAreaBanner from five reads taken in
 * constructor order.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class PlusWarningAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.PlusWarningAreaBanner> {
    /**
     * The nested Parcelable resolves with this banner's class loader. The Order.Status name must
     * be a real constant, while the first and last strings may be null.
     */
    override fun createFromParcel(parcel: Parcel) =
        PromoAreaBanner.PlusWarningAreaBanner(
            parcel.readString(),
            parcelableCreator<AreaBannerData>().createFromParcel(parcel),
            parcel.readParcelable(PromoAreaBanner.PlusWarningAreaBanner::class.java.classLoader),
            Order.Status.valueOf(parcel.readString()!!),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<PromoAreaBanner.PlusWarningAreaBanner?> = arrayOfNulls(size)
}
