/*
 * Holds two optional text labels for a package card and makes them Parcelable by hand, writing and
 * then reading both strings in the same order.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable

data class PackageCardDisplayInfo(
    val tvChannels: String?,
    val moviesAndSeries: String?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. Swapping either side would swap the
     * two labels. readString may return null, which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tvChannels)
        parcel.writeString(moviesAndSeries)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageCardDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): PackageCardDisplayInfo {
            return PackageCardDisplayInfo(parcel)
        }

        override fun newArray(size: Int): Array<PackageCardDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
