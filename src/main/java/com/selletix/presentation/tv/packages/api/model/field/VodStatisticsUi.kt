/*
 * Holds four content counts and writes them to a Parcel as four ints in declaration order, which
 * the Parcel constructor reads back in that same order.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class VodStatisticsUi(
    val seriesCount: Int,
    val episodesCount: Int,
    val liveChannelCount: Int,
    val movieCount: Int
) : Parcelable {

    /**
     * The order of reads here must match writeToParcel exactly, because swapping two reads would
     * silently swap the counts rather than fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(seriesCount)
        dest.writeInt(episodesCount)
        dest.writeInt(liveChannelCount)
        dest.writeInt(movieCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VodStatisticsUi> {
        override fun createFromParcel(parcel: Parcel): VodStatisticsUi = VodStatisticsUi(parcel)

        override fun newArray(size: Int): Array<VodStatisticsUi?> = arrayOfNulls(size)
    }
}
