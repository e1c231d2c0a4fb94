/*
 * Rebuilds a bottom-channel response from a Parcel, reading a nullable id string, a counted list
 * of adapter items, then an optional list of content group previews. Reads must follow the
 * writer's order exactly, because a Parcel holds values without field names.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadNewChannelResponse.BottomChannelResponse
import util.Helpers

class BottomChannelResponseCreator : Parcelable.Creator<BottomChannelResponse> {
    
    override fun createFromParcel(parcel: Parcel): BottomChannelResponse? {
        val lastVisibleContentGroupId = parcel.readString()
        val readInt = parcel.readInt()
        val adapterItems: java.util.ArrayList<ResponseAdapterItem> = ArrayList(readInt)
        var i = 0
        while (i != readInt) {
            // The helper returns the next index, so the loop stops only when it lands exactly on
            // the count; a count of 0 reads nothing.
            i = Helpers.readParcelableInto(BottomChannelResponse::class.java, parcel, adapterItems, i, 1)
        }
        var arrayList: ArrayList<ContentGroupPreview>? = null
        // A flag of 0 stands for a null list, with no count after it.
        if (parcel.readInt() == 0) {
            arrayList = null
        } else {
            val readInt2 = parcel.readInt()
            arrayList = ArrayList(readInt2)
            i = 0
            while (i != readInt2) {
                i++
                arrayList.add(ContentGroupPreview.CREATOR.createFromParcel(parcel))
            }
        }
        return BottomChannelResponse(lastVisibleContentGroupId, adapterItems, arrayList)
    }
    
    override fun newArray(size: Int): Array<BottomChannelResponse?> {
        return arrayOfNulls<BottomChannelResponse>(size)
    }
}
