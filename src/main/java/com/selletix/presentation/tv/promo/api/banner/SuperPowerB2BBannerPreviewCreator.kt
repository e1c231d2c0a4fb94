/*
 * Restores SuperPowerB2BBannerPreview from a Parcel, reading its wrapped banner first and its
 * pluginId second.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class SuperPowerB2BBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.SuperPowerB2BBannerPreview> {
    /**
     * Both fields are mandatory: !! turns a null banner or a null string into
     * NullPointerException. The banner is resolved with the preview class's class loader.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.SuperPowerB2BBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.SuperPowerB2BBannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.SuperPowerB2BBannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Creates an array of size nulls for Parcel array reads.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.SuperPowerB2BBannerPreview?> {
        return arrayOfNulls(size)
    }
}
