/*
 * Reconstructs a NasnagaWarning promo preview from a Parcel from its promo area banner and catfish
 * banner data, and produces null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class NasnagaWarningCreator : Parcelable.Creator<CatfishPreview.Promo.NasnagaWarning> {
    /**
     * The reads are positional: the promo area banner comes first and the banner data second, each
     * loaded with this class's loader and null when null was stored.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.NasnagaWarning {
        return CatfishPreview.Promo.NasnagaWarning(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.NasnagaWarning::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.NasnagaWarning::class.java.classLoader),
        )
    }

    /**
     * A size of zero yields an empty array; any other size yields that many null slots.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.NasnagaWarning?> {
        return arrayOfNulls(size)
    }
}
