/*
 * Rebuilds a single-content-group adapter item from a Parcel: a nullable focused id, a counted
 * list of previews, a loading marker stored as its enum name, then two counted lists of adapter
 * items. Every read must keep the writer's order, since one misplaced read shifts all that follow.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.ResponseAdapterItem.SingleContentGroupAdapterItem
import com.ixdezo.android.domain.feature.live.LoadingMarker
import util.Helpers

class SingleContentGroupAdapterItemCreator : Parcelable.Creator<SingleContentGroupAdapterItem> {
    
    override fun createFromParcel(parcel: Parcel): SingleContentGroupAdapterItem? {
        val focusedContentGroupId = parcel.readString()
        val readInt = parcel.readInt()
        val arrayList = ArrayList<ContentGroupPreview>(readInt)
        var i = 0
        while (i != readInt) {
            i++
            arrayList.add(ContentGroupPreview.CREATOR.createFromParcel(parcel))
        }
        // valueOf throws IllegalArgumentException when the stored string is not a LoadingMarker
        // constant name.
        val loadingMarker = LoadingMarker.valueOf(parcel.readString())
        val readInt2 = parcel.readInt()
        val adapterItems: java.util.ArrayList<ResponseAdapterItem> = ArrayList(readInt2)
        var j = 0
        while (j != readInt2) {
            // As in every helper loop here, the index is whatever the helper returns, and the loop
            // ends only on an exact match with the count.
            j = Helpers.readParcelableInto(SingleContentGroupAdapterItem::class.java, parcel, adapterItems, j, 1)
        }
        val readInt3 = parcel.readInt()
        val arrayList2: java.util.ArrayList<ResponseAdapterItem> = ArrayList(readInt3)
        i = 0
        while (i != readInt3) {
            i = Helpers.readParcelableInto(SingleContentGroupAdapterItem::class.java, parcel, arrayList2, i, 1)
        }
        return SingleContentGroupAdapterItem(focusedContentGroupId, arrayList, loadingMarker, adapterItems, arrayList2)
    }
    
    override fun newArray(size: Int): Array<SingleContentGroupAdapterItem?> {
        return arrayOfNulls<SingleContentGroupAdapterItem>(size)
    }
}
