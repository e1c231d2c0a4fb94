/*
 * Rebuilds SuperPowerState2BannerPreview from a Parcel, reading the wrapped banner and then the
 * pluginId string.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class SuperPowerState2BannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.SuperPowerState2BannerPreview> {
    /**
     * The banner read uses the preview class's class loader and must come before the string read.
     * Null in either slot fails at !! with NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.SuperPowerState2BannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.SuperPowerState2BannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.SuperPowerState2BannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Returns an array of size nulls, filled later by the Parcel.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.SuperPowerState2BannerPreview?> {
        return arrayOfNulls(size)
    }
}
