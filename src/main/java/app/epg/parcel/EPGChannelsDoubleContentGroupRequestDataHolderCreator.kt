/*
 * Rebuilds an EPGChannelsDoubleContentGroupRequestDataHolder from a Parcel by reading, in a fixed
 * order, two strings, a count-prefixed list of content group previews and a count-prefixed list of
 * arbitrary parcelables, then passing all four to the holder's constructor. The read order has to
 * match the order the holder was written in, since Parcel fields carry no names.
 */
package app.epg.parcel

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsDoubleContentGroupRequestDataHolder
import util.Helpers as ChannelSelectionUtils

class EPGChannelsDoubleContentGroupRequestDataHolderCreator :
    Parcelable.Creator<EPGChannelsDoubleContentGroupRequestDataHolder> {
    override fun createFromParcel(parcel: Parcel): EPGChannelsDoubleContentGroupRequestDataHolder {
        val firstText = parcel.readString()
        val secondText = parcel.readString()
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any group is read.
        val groupCount = parcel.readInt()
        val groups = ArrayList<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>(groupCount)
        for (groupIndex in 0 until groupCount) {
            groups.add(EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview.CREATOR.createFromParcel(parcel))
        }
        val itemCount = parcel.readInt()
        val items = ArrayList<Parcelable>(itemCount)
        // each call reads the next entry into the list and returns the advanced index
        var itemIndex = 0
        while (itemIndex != itemCount) {
            itemIndex = ChannelSelectionUtils.readParcelableInto(
                EPGChannelsDoubleContentGroupRequestDataHolder::class.java, parcel, items, itemIndex, 1
            )
        }
        return EPGChannelsDoubleContentGroupRequestDataHolder(firstText, secondText, groups, items)
    }

    override fun newArray(size: Int) = arrayOfNulls<EPGChannelsDoubleContentGroupRequestDataHolder>(size)
}
