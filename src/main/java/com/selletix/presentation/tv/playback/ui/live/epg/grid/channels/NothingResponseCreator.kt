/*
 * Restores the singleton Nothing response from a Parcel.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable

class NothingResponseCreator : Parcelable.Creator<LoadNewChannelResponse.Nothing> {
    
    override fun createFromParcel(parcel: Parcel): LoadNewChannelResponse.Nothing? {
        // One int is read and dropped so the parcel position matches what the writer put for this
        // object.
        parcel.readInt()
        return LoadNewChannelResponse.Nothing
    }
    
    override fun newArray(size: Int): Array<LoadNewChannelResponse.Nothing?> {
        return arrayOfNulls<LoadNewChannelResponse.Nothing>(size)
    }
}
