/*
 * Parcel.Creator that restores a PromoAreaBanner.KinoUltraWarningAreaBanner by reading a nullable
 * string, an AreaBannerData, a nested Parcelable, two enum names and a trailing nullable string.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class KinoUltraWarningAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.KinoUltraWarningAreaBanner> {
    /**
     * The nested Parcelable uses this class's class loader to resolve its type. Both enum names go
     * through !!, so a null one fails with NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel) = PromoAreaBanner.KinoUltraWarningAreaBanner(
        parcel.readString(),
        parcelableCreator<AreaBannerData>().createFromParcel(parcel),
        parcel.readParcelable(PromoAreaBanner.KinoUltraWarningAreaBanner::class.java.classLoader),
        ThankYouPageType.valueOf(parcel.readString()!!),
        Order.Status.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<PromoAreaBanner.KinoUltraWarningAreaBanner?> = arrayOfNulls(size)
}
