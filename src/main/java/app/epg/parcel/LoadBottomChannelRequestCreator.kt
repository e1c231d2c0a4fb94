/*
 * Rebuilds a LoadBottomChannelRequest from a parcel in a fixed read order: a channel count, then
 * the channels, a position, a content group id, and a presence flag followed by an optional group
 * list. The writer must use the same order and types, or later reads get shifted data.
 */
package app.epg.parcel

import android.os.Parcel
import android.os.Parcelable

import util.Helpers

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadBottomChannelRequest

internal class LoadBottomChannelRequestCreator : Parcelable.Creator<LoadBottomChannelRequest> {
    override fun createFromParcel(parcel: Parcel): LoadBottomChannelRequest {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        val channelCount = parcel.readInt()
        val channels = ArrayList<EpgBasePreview.ChannelBasePreview>(channelCount)
        var index = 0
        // The loop stops only when the helper's returned index equals channelCount, so it depends
        // on that return value. A count of 0 skips it.
        while (index != channelCount) index = Helpers.readParcelableInto(LoadBottomChannelRequest::class.java, parcel, channels, index, 1)
        val position = parcel.readInt()
        val contentGroupId = parcel.readString()
        // A flag of 0 means the list is null. Any other value means a count follows, so an empty
        // list stays distinct from null.
        val contentGroups = if (parcel.readInt() == 0) null else {
            val contentGroupCount = parcel.readInt()
            val groups = ArrayList<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>(contentGroupCount)
            repeat(contentGroupCount) {
                // Groups carry no per-item null flag and are read directly through the preview's
                // CREATOR.
                groups.add(EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview.CREATOR.createFromParcel(parcel))
            }
            groups
        }
        return LoadBottomChannelRequest(channels, position, contentGroupId, contentGroups)
    }

    override fun newArray(size: Int) = arrayOfNulls<LoadBottomChannelRequest>(size)
}
