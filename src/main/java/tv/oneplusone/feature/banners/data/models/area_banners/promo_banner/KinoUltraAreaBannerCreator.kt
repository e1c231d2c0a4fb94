/*
 * Rebuilds a PromoAreaBanner.KinoUltraAreaBanner from a Parcel by reading its fields in a fixed
 * sequence, which must match the sequence they were written in.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class KinoUltraAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.KinoUltraAreaBanner> {
    /**
     * Arguments are evaluated left to right, so this is the read order. AreaBannerData is read
     * inline rather than as a tagged Parcelable, and a null or unknown enum name throws.
     */
    override fun createFromParcel(parcel: Parcel) =
        PromoAreaBanner.KinoUltraAreaBanner(
            parcel.readString(),
            parcelableCreator<AreaBannerData>().createFromParcel(parcel),
            parcel.readParcelable(PromoAreaBanner.KinoUltraAreaBanner::class.java.classLoader),
            ThankYouPageType.valueOf(parcel.readString()!!),
            Order.Status.valueOf(parcel.readString()!!),
            parcel.readString()
        )

    /**
     * Backs Parcel array reading; every slot starts null.
     */
    override fun newArray(size: Int): Array<PromoAreaBanner.KinoUltraAreaBanner?> = arrayOfNulls(size)
}
