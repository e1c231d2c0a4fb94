/*
 * Recreates PlusBannerPreview from a Parcel, restoring the wrapped banner and then its pluginId.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class PlusBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.PlusBannerPreview> {
    /**
     * The read order, banner then string, must match how the values sit in the parcel. A null in
     * either slot throws NullPointerException at !!.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.PlusBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.PlusBannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.PlusBannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Allocates an all-null array of size elements for array unmarshalling.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.PlusBannerPreview?> {
        return arrayOfNulls(size)
    }
}
