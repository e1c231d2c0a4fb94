/*
 * Reads a PromoAreaBanner.NasnagaAreaBanner back out of a Parcel, one field per constructor
 * argument, in the same sequence the writer used.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class NasnagaAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.NasnagaAreaBanner> {
    /**
     * AreaBannerData comes through its Parcelize creator directly, so it must have been written
     * inline. ThankYouPageType and Order.Status are stored as names and parsed with valueOf.
     */
    override fun createFromParcel(parcel: Parcel) = PromoAreaBanner.NasnagaAreaBanner(
        parcel.readString(),
        parcelableCreator<AreaBannerData>().createFromParcel(parcel),
        parcel.readParcelable(PromoAreaBanner.NasnagaAreaBanner::class.java.classLoader),
        ThankYouPageType.valueOf(parcel.readString()!!),
        Order.Status.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<PromoAreaBanner.NasnagaAreaBanner?> = arrayOfNulls(size)
}
