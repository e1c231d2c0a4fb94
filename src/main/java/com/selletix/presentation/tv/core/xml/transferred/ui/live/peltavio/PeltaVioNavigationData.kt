/*
 * Bundles a content area id, a title and whether navigation came from a menu. These are moved
 * through a Parcel as two strings followed by an int.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.live.peltavio

import android.os.Parcel
import android.os.Parcelable

data class PeltaVioNavigationData(
    val contentAreaId: String,
    val title: String,
    val fromMenu: Boolean
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(contentAreaId)
            writeString(title)
            // fromMenu is stored as 1 for true and 0 for false. createFromParcel maps any nonzero
            // int back to true.
            writeInt(if (fromMenu) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PeltaVioNavigationData> {
            override fun createFromParcel(parcel: Parcel): PeltaVioNavigationData {
                return PeltaVioNavigationData(
                    contentAreaId = parcel.readString()!!,
                    title = parcel.readString()!!,
                    fromMenu = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PeltaVioNavigationData?> = arrayOfNulls(size)
        }
    }
}
