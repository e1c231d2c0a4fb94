/*
 * Restores the FavoritePlugPreview object from a parcel without any field data.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class FavoritePlugPreviewCreator : Parcelable.Creator<EpgBasePreview.ChannelBasePreview.FavoritePlugPreview> {
    override fun createFromParcel(source: Parcel): EpgBasePreview.ChannelBasePreview.FavoritePlugPreview {
        // The int read here advances the parcel but is never used.
        source.readInt()
        return EpgBasePreview.ChannelBasePreview.FavoritePlugPreview
    }

    override fun newArray(size: Int): Array<EpgBasePreview.ChannelBasePreview.FavoritePlugPreview?> = Array(size) { null }
}
