/*
 * Rebuilds a LoadingPreview from a single parcel string.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class LoadingPreviewCreator : Parcelable.Creator<EpgBasePreview.ChannelBasePreview.LoadingPreview> {
    override fun createFromParcel(source: Parcel): EpgBasePreview.ChannelBasePreview.LoadingPreview {
        // The string is passed on as read, null included; nothing else is read.
        return EpgBasePreview.ChannelBasePreview.LoadingPreview(source.readString())
    }

    override fun newArray(size: Int): Array<EpgBasePreview.ChannelBasePreview.LoadingPreview?> = Array(size) { null }
}
