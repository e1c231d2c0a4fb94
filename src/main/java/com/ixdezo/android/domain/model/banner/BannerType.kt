/*
 * Parcelable enum of banner priority kinds, stored in a parcel as its constant name and restored
 * by name lookup through CREATOR.
 */
package com.ixdezo.android.domain.model.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class BannerType : Parcelable {
    URGENT,
    REGULAR,
    FIRST,
    UNKNOWN;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerType>

        init {
            CREATOR = object : Parcelable.Creator<BannerType> {
                override fun createFromParcel(parcel: Parcel): BannerType {
                    // An unknown or null name throws here instead of mapping to UNKNOWN, and
                    // renaming a constant stops parcels holding the old name from being read.
                    return BannerType.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<BannerType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
