/*
 * Rebuilds an UpOrDownContentGroupRequest from a Parcel, reading in a fixed order: one channel
 * preview, an int count, that many channel previews, and then an int direction. The writing side
 * must use the same order, or later fields are read from the wrong bytes.
 */
package tv.epg.groups

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.UpOrDownContentGroupRequest
import util.Helpers

class UpOrDownContentGroupRequestCreator : Parcelable.Creator<UpOrDownContentGroupRequest> {
    override fun createFromParcel(parcel: Parcel): UpOrDownContentGroupRequest {
        val preview = parcel.readParcelable<EpgBasePreview.ChannelBasePreview>(
            UpOrDownContentGroupRequest::class.java.classLoader
        )
        // A count of 0 skips the loop and leaves an empty list.
        val size = parcel.readInt()
        val list = ArrayList<EpgBasePreview.ChannelBasePreview>(size)
        var index = 0
        // Each call reads one element into the list and returns the next index.
        while (index != size) {
            index = Helpers.readParcelableInto(UpOrDownContentGroupRequest::class.java, parcel, list, index, 1)
        }
        val direction = parcel.readInt()
        return UpOrDownContentGroupRequest(preview, list, direction)
    }

    override fun newArray(size: Int): Array<UpOrDownContentGroupRequest?> {
        return arrayOfNulls(size)
    }
}
