/*
 * Bundles the channel adapter list with a ResponseAdapterItem so that both can be passed together
 * as one Parcelable for a scroll request.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ParcelableCreator

data class ScrollToPositionRequest(
    val epgChannelAdapterList: List<Parcelable>,
    val responseAdapterItem: ResponseAdapterItem,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(epgChannelAdapterList.size)
        for (item in epgChannelAdapterList) {
            dest.writeParcelable(item, flags)
        }
        // writeParcelable stores the item's class name, so the reader can pick the CREATOR of
        // either the single-group or the two-group variant.
        dest.writeParcelable(responseAdapterItem, flags)
    }

    companion object {
        /**
         * The creator is a ParcelableCreator built with 9, then cast to this type without a check.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScrollToPositionRequest> = ParcelableCreator(9) as Parcelable.Creator<ScrollToPositionRequest>
    }
}
