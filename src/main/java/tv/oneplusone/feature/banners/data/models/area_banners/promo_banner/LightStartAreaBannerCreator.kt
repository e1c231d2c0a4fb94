/*
 * Restores a PromoAreaBanner.LightStartAreaBanner from a Parcel, reading five values in
 * constructor order with a single enum, Order.Status, stored by name.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class LightStartAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.LightStartAreaBanner> {
    /**
     * Order.Status.valueOf rejects a name that is not a constant, and !! rejects a null one, so a
     * stale or corrupt parcel throws here.
     */
    override fun createFromParcel(parcel: Parcel) =
        PromoAreaBanner.LightStartAreaBanner(
            parcel.readString(),
            parcelableCreator<AreaBannerData>().createFromParcel(parcel),
            parcel.readParcelable(PromoAreaBanner.LightStartAreaBanner::class.java.classLoader),
            Order.Status.valueOf(parcel.readString()!!),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<PromoAreaBanner.LightStartAreaBanner?> = arrayOfNulls(size)
}
