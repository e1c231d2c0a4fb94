/*
 * Rebuilds PlusWarningBannerPreview from a Parcel by reading the nested banner Parcelable and then
 * the pluginId string.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class PlusWarningBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.PlusWarningBannerPreview> {
    /**
     * The preview class's class loader resolves the banner's concrete type. Reading out of order,
     * or finding null, ends in a mismatch or a NullPointerException from !!.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.PlusWarningBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.PlusWarningBannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.PlusWarningBannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Provides a typed null-filled array of the requested size.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.PlusWarningBannerPreview?> {
        return arrayOfNulls(size)
    }
}
