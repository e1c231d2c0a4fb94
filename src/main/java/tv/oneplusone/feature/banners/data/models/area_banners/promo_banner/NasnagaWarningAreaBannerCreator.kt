/*
 * Parcel.Creator for PromoAreaBanner.NasnagaWarningAreaBanner that rebuilds it from six sequential
 * reads.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

class NasnagaWarningAreaBannerCreator : Parcelable.Creator<PromoAreaBanner.NasnagaWarningAreaBanner> {
    /**
     * Each read advances the parcel position, so swapping two arguments shifts every later value.
     * The two enum strings must be non-null, valid constant names or construction throws.
     */
    override fun createFromParcel(parcel: Parcel) = PromoAreaBanner.NasnagaWarningAreaBanner(
        parcel.readString(),
        parcelableCreator<AreaBannerData>().createFromParcel(parcel),
        parcel.readParcelable(PromoAreaBanner.NasnagaWarningAreaBanner::class.java.classLoader),
        ThankYouPageType.valueOf(parcel.readString()!!),
        Order.Status.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    /**
     * Supports Parcel array reads; each slot starts null.
     */
    override fun newArray(size: Int): Array<PromoAreaBanner.NasnagaWarningAreaBanner?> = arrayOfNulls(size)
}
