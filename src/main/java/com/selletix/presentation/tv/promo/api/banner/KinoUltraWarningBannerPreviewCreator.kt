/*
 * Unmarshals KinoUltraWarningBannerPreview from a Parcel, restoring the wrapped banner and its
 * pluginId in that order.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class KinoUltraWarningBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.KinoUltraWarningBannerPreview> {
    /**
     * The class loader of the preview class is passed so the nested Parcelable banner's class can
     * be found. Both values are required, and a missing one throws NullPointerException through
     * !!.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.KinoUltraWarningBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.KinoUltraWarningBannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.KinoUltraWarningBannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Creates an empty typed array of the requested length for array unmarshalling.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.KinoUltraWarningBannerPreview?> {
        return arrayOfNulls(size)
    }
}
