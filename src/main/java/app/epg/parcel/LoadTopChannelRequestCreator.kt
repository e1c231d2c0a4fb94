/*
 * Reads a LoadTopChannelRequest from a parcel with the same layout as the bottom request: a
 * channel count and the channels, a position, a group id, then a flag and an optional group list.
 * Any change to the writer's order breaks every read that follows it.
 */
package app.epg.parcel

import android.os.Parcel
import android.os.Parcelable

import util.Helpers

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadTopChannelRequest

internal class LoadTopChannelRequestCreator : Parcelable.Creator<LoadTopChannelRequest> {
    override fun createFromParcel(parcel: Parcel): LoadTopChannelRequest {
        // A negative count throws when the list is allocated.
        val channelCount = parcel.readInt()
        val channels = ArrayList<EpgBasePreview.ChannelBasePreview>(channelCount)
        var index = 0
        // The helper's returned index drives the loop, which ends only when it equals
        // channelCount.
        while (index != channelCount) index = Helpers.readParcelableInto(LoadTopChannelRequest::class.java, parcel, channels, index, 1)
        val position = parcel.readInt()
        val contentGroupId = parcel.readString()
        // A flag of 0 gives null. Otherwise a count and that many groups follow, so null and empty
        // differ.
        val contentGroups = if (parcel.readInt() == 0) null else {
            val contentGroupCount = parcel.readInt()
            val groups = ArrayList<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>(contentGroupCount)
            repeat(contentGroupCount) {
                groups.add(EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview.CREATOR.createFromParcel(parcel))
            }
            groups
        }
        return LoadTopChannelRequest(channels, position, contentGroupId, contentGroups)
    }

    /**
     * Creates the typed array the Parcelable contract asks for, with every slot null.
     */
    override fun newArray(size: Int) = arrayOfNulls<LoadTopChannelRequest>(size)
}
