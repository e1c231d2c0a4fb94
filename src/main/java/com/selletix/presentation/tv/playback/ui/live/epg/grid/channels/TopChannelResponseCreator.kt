/*
 * Rebuilds a top-channel response from a Parcel with the same layout as the bottom one: nullable
 * id, counted adapter items, then a flagged optional preview list. Field order must match the
 * writer's.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.LoadNewChannelResponse.TopChannelResponse
import util.Helpers

class TopChannelResponseCreator : Parcelable.Creator<TopChannelResponse> {
    
    override fun createFromParcel(parcel: Parcel): TopChannelResponse? {
        val lastVisibleContentGroupId = parcel.readString()
        val readInt = parcel.readInt()
        val adapterItems: java.util.ArrayList<ResponseAdapterItem> = ArrayList(readInt)
        var i = 0
        while (i != readInt) {
            // The index comes back from the helper; the loop exits only when it equals the count,
            // so a count of 0 reads no items.
            i = Helpers.readParcelableInto(TopChannelResponse::class.java, parcel, adapterItems, i, 1)
        }
        var arrayList: ArrayList<ContentGroupPreview>? = null
        // A flag of 0 means a null list was written, and no count follows.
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
        return TopChannelResponse(lastVisibleContentGroupId, adapterItems, arrayList)
    }
    
    override fun newArray(size: Int): Array<TopChannelResponse?> {
        return arrayOfNulls<TopChannelResponse>(size)
    }
}
