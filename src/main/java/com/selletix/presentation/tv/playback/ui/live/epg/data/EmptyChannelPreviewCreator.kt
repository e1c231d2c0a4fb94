/*
 * Parcel creator for the EmptyChannelPreview object, which carries no data to restore.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class EmptyChannelPreviewCreator : Parcelable.Creator<EpgBasePreview.ChannelBasePreview.EmptyChannelPreview> {
    override fun createFromParcel(source: Parcel): EpgBasePreview.ChannelBasePreview.EmptyChannelPreview {
        // One int is consumed and ignored before the shared object is returned.
        source.readInt()
        return EpgBasePreview.ChannelBasePreview.EmptyChannelPreview
    }

    override fun newArray(size: Int): Array<EpgBasePreview.ChannelBasePreview.EmptyChannelPreview?> = Array(size) { null }
}
