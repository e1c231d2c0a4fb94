/*
 * Rebuilds an AuthBannerPreview from a Parcel by reading the wrapped AuthBanner and then its
 * pluginId.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class AuthBannerPreviewCreator : Parcelable.Creator<TvAreaBannerPreview.AuthBannerPreview> {
    /**
     * Reads must follow the order the values were written, and either !! throws
     * NullPointerException if that slot holds null.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.AuthBannerPreview = TvAreaBannerPreview.AuthBannerPreview(
        areaBanner = parcel.readParcelable(TvAreaBannerPreview.AuthBannerPreview::class.java.classLoader)!!,
        pluginId = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<TvAreaBannerPreview.AuthBannerPreview?> = arrayOfNulls(size)
}
