/*
 * Rebuilds a ChannelShowMorePreview from three nullable strings and then a ChannelPreviewViewType
 * name, passed by position, so the read order and the constructor parameter order must both match
 * how the preview was written.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable

class ChannelShowMorePreviewCreator : Parcelable.Creator<ChannelBasePreview.ChannelShowMorePreview> {
    override fun createFromParcel(parcel: Parcel): ChannelBasePreview.ChannelShowMorePreview {
        return ChannelBasePreview.ChannelShowMorePreview(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            ChannelPreviewViewType.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<ChannelBasePreview.ChannelShowMorePreview>(size)
}
