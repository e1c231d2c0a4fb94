/*
 * Carries a request to load channels above the current grid position: the adapter items, a
 * position, an optional fistContentGroup id and optional content groups, written in that order for
 * LoadTopChannelRequestCreator to read back in the same order.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import app.epg.parcel.LoadTopChannelRequestCreator
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

data class LoadTopChannelRequest(
    val adapterList: List<Parcelable>,
    val position: Int,
    val fistContentGroup: String?,
    val contentGroupList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adapterList.size)
        for (item in adapterList) {
            dest.writeParcelable(item, flags)
        }
        dest.writeInt(position)
        // writeString accepts null, so fistContentGroup needs no presence flag, unlike
        // contentGroupList below.
        dest.writeString(fistContentGroup)
        // A null list writes only 0; an empty list writes 1 then 0.
        if (contentGroupList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contentGroupList.size)
            for (item in contentGroupList) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadTopChannelRequest> = LoadTopChannelRequestCreator()
    }
}
