/*
 * Rebuilds a ChannelLoadingPreview from a Parcel, reading the id, preview type name and visibility
 * flag in that order; the writer must emit them in the same sequence.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable

class ChannelLoadingPreviewCreator : Parcelable.Creator<ChannelBasePreview.ChannelLoadingPreview> {
    override fun createFromParcel(parcel: Parcel) = ChannelBasePreview.ChannelLoadingPreview(
        id = parcel.readString(),
        previewType = ChannelPreviewViewType.valueOf(parcel.readString()!!),
        isVisible = parcel.readInt() != 0
    )

    override fun newArray(size: Int) = arrayOfNulls<ChannelBasePreview.ChannelLoadingPreview>(size)
}
