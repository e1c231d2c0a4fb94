/*
 * Extends the focus request with adapter items and overrides writeToParcel completely, without
 * calling the base version: the list comes first and the two ids follow, so its layout differs
 * from the base one and needs its own creator.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ParcelableCreator

data class RequestChannelFocusFocus(
    val adapterList: List<Parcelable>,
    override val contentGroupId: String,
    override val channelId: String?,
) : RequestChannelFocusData(contentGroupId, channelId) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adapterList.size)
        for (item in adapterList) {
            dest.writeParcelable(item, flags)
        }
        // The ids come after the list here, while the base class writes them first.
        dest.writeString(contentGroupId)
        dest.writeString(channelId)
    }

    companion object {
        /**
         * Built with 8, so it does not share the base class's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequestChannelFocusFocus> = ParcelableCreator(8) as Parcelable.Creator<RequestChannelFocusFocus>
    }
}
