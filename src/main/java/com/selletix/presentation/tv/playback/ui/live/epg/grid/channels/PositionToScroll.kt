/*
 * Describes where the channel grid should scroll: the focused position, whether this is the
 * isFirsLoading pass and an optional focused channel, written in that order for
 * PositionToScrollCreator.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import app.epg.parcel.PositionToScrollCreator
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

data class PositionToScroll(
    val focusedPosition: Int,
    val isFirsLoading: Boolean,
    val focusedChannel: EpgBasePreview.ChannelBasePreview.ChannelPreview?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(focusedPosition)
        // The boolean is stored as int 1 or 0, which the reader has to turn back into a Boolean.
        dest.writeInt(if (isFirsLoading) 1 else 0)
        // The 0/1 flag before the channel lets the reader tell whether channel data follows.
        if (focusedChannel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            focusedChannel.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionToScroll> = PositionToScrollCreator()
    }
}
