/*
 * Unmarshals SuperPowerBannerPreview from a Parcel, rebuilding the nested banner and then its
 * pluginId string.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class SuperPowerBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.SuperPowerBannerPreview> {
    /**
     * The reads follow the parcel's field order, banner then pluginId, and any null value throws
     * NullPointerException at !! rather than building a partial preview.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.SuperPowerBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.SuperPowerBannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.SuperPowerBannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Returns a typed array of the given length with every slot null.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.SuperPowerBannerPreview?> {
        return arrayOfNulls(size)
    }
}
