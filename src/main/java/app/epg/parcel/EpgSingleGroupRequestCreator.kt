/*
 * Rebuilds an EPGChannelsSingleContentGroupRequestDataHolder from a Parcel. It reads a
 * count-prefixed list of content group previews, then a resolution title and a loading marker
 * name, then a count-prefixed result list. Fields must be read in the order they were written.
 */
package app.epg.parcel

import android.os.Parcel
import android.os.Parcelable
import app.parceling.ParcelHelper
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsSingleContentGroupRequestDataHolder
import com.ixdezo.android.domain.feature.live.LoadingMarker

class EpgSingleGroupRequestCreator :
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
        // The marker is read by name, and a null name throws at the !!.
        val marker = LoadingMarker.valueOf(parcel.readString()!!)
        val resultSize = parcel.readInt()
        val results = ArrayList<Parcelable>(resultSize)
        var e = 0
        while (e != resultSize) {
            // Each call returns the index to continue from. With resultSize 0 the loop body never
            // runs, and the loop ends once the returned index equals resultSize.
            e = ParcelHelper.readInto(
                EPGChannelsSingleContentGroupRequestDataHolder::class.java, parcel, results, e, 1
            )
        }
        return EPGChannelsSingleContentGroupRequestDataHolder(
            contentGroups, resolutionTitle, marker, results
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(i: Int): Array<Any?> {
        // A typed array of nulls is made and cast to Array<Any?> so it fits the untyped Creator.
        return arrayOfNulls<EPGChannelsSingleContentGroupRequestDataHolder>(i) as Array<Any?>
    }
}
