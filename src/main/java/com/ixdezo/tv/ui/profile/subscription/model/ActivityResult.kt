/*
 * Carries one integer result code as a Parcelable; the creator reads back exactly the single int
 * that writeToParcel writes.
 */
package com.ixdezo.tv.ui.profile.subscription.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityResult(
    val resultCode: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel): ActivityResult =
                ActivityResult(resultCode = parcel.readInt())

            override fun newArray(size: Int): Array<ActivityResult?> = arrayOfNulls(size)
        }
    }
}
