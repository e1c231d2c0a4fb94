/*
 * Rebuilds LightStartBannerPreview objects from a Parcel, reading the wrapped banner first and the
 * pluginId string second.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class LightStartBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.LightStartBannerPreview> {
    /**
     * Swapping the two reads would shift every value in the parcel. A null banner or pluginId is
     * rejected by !! with NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.LightStartBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.LightStartBannerPreview(
            areaBanner = parcel.readParcelable(
                TvAreaBannerPreview.PromoBannerPreview.LightStartBannerPreview::class.java.classLoader
            )!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Size comes from the parcel, and each element starts as null until filled.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.LightStartBannerPreview?> {
        return arrayOfNulls(size)
    }
}
