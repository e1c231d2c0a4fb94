/*
 * Restores NasnagaBannerPreview from a Parcel by reading the nested banner Parcelable, then the
 * pluginId string.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class NasnagaBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.NasnagaBannerPreview> {
    /**
     * The preview class's class loader is used to resolve the banner's concrete class. A null
     * result for either field throws NullPointerException at !!.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.NasnagaBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.NasnagaBannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.NasnagaBannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Supplies an all-null array of the given size for Parcelable array reads.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.NasnagaBannerPreview?> {
        return arrayOfNulls(size)
    }
}
