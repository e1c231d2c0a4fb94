/*
 * Unmarshals NasnagaWarningBannerPreview from a Parcel, rebuilding its banner and pluginId in the
 * order they appear in the parcel.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class NasnagaWarningBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.NasnagaWarningBannerPreview> {
    /**
     * The banner is read first with the preview class's class loader, then the string. Either
     * value being null throws NullPointerException through !!.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.NasnagaWarningBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.NasnagaWarningBannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.NasnagaWarningBannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Returns a typed array of nulls with the requested length.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.NasnagaWarningBannerPreview?> {
        return arrayOfNulls(size)
    }
}
