/*
 * Rebuilds a ChannelHeaderPreview from two consecutive parcel strings, passed to the constructor
 * in read order.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class ChannelHeaderPreviewCreator : Parcelable.Creator<EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview> {
    /**
     * Either string may be null; nulls are passed to the constructor as read.
     */
    override fun createFromParcel(parcel: Parcel): EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview =
        EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview?> = Array(size) { null }
}
