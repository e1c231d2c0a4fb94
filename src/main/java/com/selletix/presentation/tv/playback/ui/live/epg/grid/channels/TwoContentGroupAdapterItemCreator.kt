/*
 * Rebuilds a two-content-group adapter item from a Parcel: two nullable strings, a counted preview
 * list, two counted lists of adapter items, and finally a loading marker by enum name. The marker
 * comes last here, unlike in the single-group item, so each class's own write order has to be
 * matched.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.ResponseAdapterItem.TwoContentGroupAdapterItem
import com.ixdezo.android.domain.feature.live.LoadingMarker
import util.Helpers

class TwoContentGroupAdapterItemCreator : Parcelable.Creator<TwoContentGroupAdapterItem> {
    
    override fun createFromParcel(parcel: Parcel): TwoContentGroupAdapterItem? {
        val id = parcel.readString()
        val topContentGroupId = parcel.readString()
        val readInt = parcel.readInt()
        val arrayList = ArrayList<ContentGroupPreview>(readInt)
        var i = 0
        while (i != readInt) {
            i++
            arrayList.add(ContentGroupPreview.CREATOR.createFromParcel(parcel))
        }
        val readInt2 = parcel.readInt()
        // This list is typed as plain Parcelable, while the second list is typed as
        // ResponseAdapterItem.
        val adapterItems: java.util.ArrayList<Parcelable> = ArrayList(readInt2)
        var j = 0
        while (j != readInt2) {
            j = Helpers.readParcelableInto(TwoContentGroupAdapterItem::class.java, parcel, adapterItems, j, 1)
        }
        val readInt3 = parcel.readInt()
        val arrayList2: java.util.ArrayList<ResponseAdapterItem> = ArrayList(readInt3)
        i = 0
        while (i != readInt3) {
            i = Helpers.readParcelableInto(TwoContentGroupAdapterItem::class.java, parcel, arrayList2, i, 1)
        }
        // valueOf throws IllegalArgumentException if the string is not a LoadingMarker constant
        // name.
        val loadingMarker = LoadingMarker.valueOf(parcel.readString())
        return TwoContentGroupAdapterItem(id, topContentGroupId, arrayList, adapterItems, arrayList2, loadingMarker)
    }
    
    override fun newArray(size: Int): Array<TwoContentGroupAdapterItem?> {
        return arrayOfNulls<TwoContentGroupAdapterItem>(size)
    }
}
