/*
 * Rebuilds an EPGChannelsRequestDataHolder from a Parcel. It reads, in order, a count-prefixed
 * list of content group previews, a resolution title, a loading marker name and a count-prefixed
 * result list. That order must match the write order, or later fields come from the wrong bytes.
 */
package app.epg.parcel

import android.os.Parcel
import android.os.Parcelable
import app.parceling.ParcelHelper
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsRequestDataHolder
import com.ixdezo.android.domain.feature.live.LoadingMarker

class EpgChannelsRequestCreator :
    Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any {
        val contentGroupsSize = parcel.readInt()
        val contentGroups = ArrayList<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>(contentGroupsSize)
        for (i in 0 until contentGroupsSize) {
            contentGroups.add(
                EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview.CREATOR.createFromParcel(parcel)
            )
        }
        val resolutionTitle = parcel.readString()
        // The marker travels as its name, so a null name fails at the !! before any lookup.
        val marker = LoadingMarker.valueOf(parcel.readString()!!)
        val resultSize = parcel.readInt()
        val results = ArrayList<Parcelable>(resultSize)
        var e = 0
        while (e != resultSize) {
            // readInto's return value becomes the next index, so a count of 0 reads nothing and
            // the loop stops once the index equals resultSize.
            e = ParcelHelper.readInto(
                EPGChannelsRequestDataHolder::class.java, parcel, results, e, 1
            )
        }
        return EPGChannelsRequestDataHolder(
            contentGroups, resolutionTitle, marker, results
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(i: Int): Array<Any?> {
        // The typed array is cast to Array<Any?> to fit the untyped Creator, and every slot starts
        // null.
        return arrayOfNulls<EPGChannelsRequestDataHolder>(i) as Array<Any?>
    }
}
