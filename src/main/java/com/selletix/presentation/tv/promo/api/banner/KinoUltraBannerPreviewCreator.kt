/*
 * Recreates KinoUltraBannerPreview instances from a Parcel and supplies typed arrays when a parcel
 * holds an array of them.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class KinoUltraBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.KinoUltraBannerPreview> {
    /**
     * The banner is read with the preview class's class loader before the pluginId, in the order
     * the parcel holds them, and a null in either slot throws NullPointerException through !!.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.KinoUltraBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.KinoUltraBannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.KinoUltraBannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Returns an array of size nulls, which the Parcel fills with entries later.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.KinoUltraBannerPreview?> {
        return arrayOfNulls(size)
    }
}
