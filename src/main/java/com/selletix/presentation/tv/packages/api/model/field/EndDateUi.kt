/*
 * Parcels an end date as a recurring flag and a Long time value.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class EndDateUi(
    val isRecurring: Boolean,
    val time: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean goes as an int; CREATOR treats any nonzero int as true, so 1 reads back as
        // true and 0 as false.
        dest.writeInt(if (this.isRecurring) 1 else 0);
        dest.writeLong(this.time);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndDateUi> = object : Parcelable.Creator<EndDateUi> { override fun createFromParcel(parcel: Parcel) = EndDateUi(parcel.readInt() != 0, parcel.readLong()); override fun newArray(size: Int) = arrayOfNulls<EndDateUi>(size) }

    }
}
