/*
 * Holds three content-area flags and lets them travel through an Android Parcel. Each flag is
 * written as an int and read back in the same order.
 */
package com.brimetec.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ContentAreaConfig(
    val isPromotionsEnabled: Boolean,
    val isShouldUpdate: Boolean,
    val needRequestContentAreaInfo: Boolean
) : Parcelable {

    /**
     * Reads the flags in the order writeToParcel writes them, and any nonzero int counts as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPromotionsEnabled) 1 else 0)
        parcel.writeInt(if (isShouldUpdate) 1 else 0)
        parcel.writeInt(if (needRequestContentAreaInfo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Parcelable lookup the field it expects.
     */
    companion object CREATOR : Parcelable.Creator<ContentAreaConfig> {
        override fun createFromParcel(parcel: Parcel): ContentAreaConfig {
            return ContentAreaConfig(parcel)
        }

        override fun newArray(size: Int): Array<ContentAreaConfig?> {
            return arrayOfNulls(size)
        }
    }
}
