/*
 * Pairs a content group id with an optional channel id as a parcelable focus request; the class is
 * open so RequestChannelFocusFocus can extend it.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ParcelableCreator

open class RequestChannelFocusData(open val contentGroupId: String, open val channelId: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentGroupId)
        // channelId may be null, and writeString writes it without a separate flag.
        dest.writeString(channelId)
    }

    companion object {
        /**
         * The creator is a ParcelableCreator built with 7, then cast to this type without a check.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequestChannelFocusData> = ParcelableCreator(7) as Parcelable.Creator<RequestChannelFocusData>
    }
}
