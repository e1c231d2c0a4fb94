/*
 * Holds the rows, a position, the last content group and an optional group list of a load-below
 * request and writes them to a Parcel; LoadBottomChannelRequestCreator builds it back.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import app.epg.parcel.LoadBottomChannelRequestCreator

data class LoadBottomChannelRequest(
    val adapterList: List<EpgBasePreview.ChannelBasePreview>,
    val position: Int,
    val lastContentGroup: String?,
    val contentGroupList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Order: row count and rows, position, group id, then a 0 or 1 flag, with 1 followed by the
     * list size and each group written inline; the creator must read in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adapterList.size)
        adapterList.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(position)
        parcel.writeString(lastContentGroup)
        if (contentGroupList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentGroupList.size)
            contentGroupList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadBottomChannelRequest> = LoadBottomChannelRequestCreator()
    }
}
