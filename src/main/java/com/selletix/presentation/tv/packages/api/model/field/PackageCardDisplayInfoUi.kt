/*
 * Parcels two optional display strings for a package card, in the order tvChannels then
 * moviesAndSeries.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class PackageCardDisplayInfoUi(
    val tvChannels: String?,
    val moviesAndSeries: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so these nullable fields need
        // no presence flag and CREATOR reads them without !!.
        dest.writeString(this.tvChannels);
        dest.writeString(this.moviesAndSeries);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageCardDisplayInfoUi> = object : Parcelable.Creator<PackageCardDisplayInfoUi> { override fun createFromParcel(parcel: Parcel) = PackageCardDisplayInfoUi(parcel.readString(), parcel.readString()); override fun newArray(size: Int) = arrayOfNulls<PackageCardDisplayInfoUi>(size) }

    }
}
