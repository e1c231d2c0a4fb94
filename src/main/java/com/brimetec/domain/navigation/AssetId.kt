/*
 * Wraps a string id so that it compares, hashes and parcels by that string alone.
 */
package com.brimetec.domain.navigation

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

class AssetId(@JvmField val value: String) : Parcelable {
    override fun toString(): String = "AssetId(value=$value)"

    /**
     * Two separately built ids with equal text are equal, which is consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is AssetId)
            return false
        return this.value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    /**
     * The creator reads back the one string that writeToParcel wrote, and throws if it is null.
     */
    public companion object {
        // Shared creator; the index selects which type it reads.
        @JvmField
        public val CREATOR: Parcelable.Creator<AssetId> = object : Parcelable.Creator<AssetId> { override fun createFromParcel(parcel: Parcel) = AssetId(parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<AssetId>(size) }
    }
}
