/*
 * Recreates SuperPowerPlusBundleBannerPreview from a Parcel by restoring the nested banner and its
 * pluginId, in that order.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class SuperPowerPlusBundleBannerPreviewCreator :
    Parcelable.Creator<TvAreaBannerPreview.PromoBannerPreview.SuperPowerPlusBundleBannerPreview> {
    /**
     * The class loader of the preview class is passed so the banner Parcelable can be
     * instantiated. A null banner or pluginId throws NullPointerException through !!.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.PromoBannerPreview.SuperPowerPlusBundleBannerPreview {
        return TvAreaBannerPreview.PromoBannerPreview.SuperPowerPlusBundleBannerPreview(
            areaBanner = parcel.readParcelable(TvAreaBannerPreview.PromoBannerPreview.SuperPowerPlusBundleBannerPreview::class.java.classLoader)!!,
            pluginId = parcel.readString()!!
        )
    }

    /**
     * Supplies an all-null typed array sized for array unmarshalling.
     */
    override fun newArray(size: Int): Array<TvAreaBannerPreview.PromoBannerPreview.SuperPowerPlusBundleBannerPreview?> {
        return arrayOfNulls(size)
    }
}
