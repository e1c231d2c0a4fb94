/*
 * Rebuilds a PositionToScroll from a position int, an int standing for the initial-scroll flag,
 * and an optional ChannelPreview marked by a presence int.
 */
package app.epg.parcel

import android.os.Parcel
import android.os.Parcelable

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.PositionToScroll

internal class PositionToScrollCreator : Parcelable.Creator<PositionToScroll> {
    override fun createFromParcel(parcel: Parcel): PositionToScroll {
        val position = parcel.readInt()
        // Any non-zero value becomes true below.
        val initialScroll = parcel.readInt()
        // A flag of 0 means no channel was written, so the channel is null and nothing more is
        // read.
        val channel = if (parcel.readInt() == 0) null
        else EpgBasePreview.ChannelBasePreview.ChannelPreview.CREATOR.createFromParcel(parcel)
        return PositionToScroll(
            position,
            initialScroll != 0,
            channel
        )
    }

    override fun newArray(size: Int) = arrayOfNulls<PositionToScroll>(size)
}
