/*
 * Restores a BlockedBannerPreview from a Parcel: the banner comes first, resolved with the preview
 * class's class loader, then the pluginId string.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable

internal class BlockedBannerPreviewCreator : Parcelable.Creator<TvAreaBannerPreview.BlockedBannerPreview> {
    /**
     * A null banner or pluginId fails at !! with NullPointerException instead of producing a
     * partial preview.
     */
    override fun createFromParcel(parcel: Parcel): TvAreaBannerPreview.BlockedBannerPreview = TvAreaBannerPreview.BlockedBannerPreview(
        areaBanner = parcel.readParcelable(TvAreaBannerPreview.BlockedBannerPreview::class.java.classLoader)!!,
        pluginId = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<TvAreaBannerPreview.BlockedBannerPreview?> = arrayOfNulls(size)
}
