/*
 * Carries a content group's onboarding poster data between Android components as a Parcelable.
 * writeToParcel writes the eight fields in declaration order. CREATOR.createFromParcel rebuilds
 * the object through the Parcel constructor, which must read them back in exactly that order.
 */
package com.ixdezo.android.domain.model.content

import android.os.Parcel
import android.os.Parcelable

data class OnboardingData(
    var contentGroupId: String,
    var onboarding: Boolean = false,
    var posterTitle: String = "",
    var posterDescription: String = "",
    var groupDescription: String? = null,
    var groupName: String = "",
    var posterUrl: String = "",
    var linkBackgroundPage: String? = null,
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order. The !! reads assume the non-null fields were
     * written non-null, and throw NullPointerException otherwise.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentGroupId)
        // The Boolean is stored as an int, 1 for true and 0 for false, and decoded by readInt() !=
        // 0.
        parcel.writeInt(if (onboarding) 1 else 0)
        parcel.writeString(posterTitle)
        parcel.writeString(posterDescription)
        parcel.writeString(groupDescription)
        parcel.writeString(groupName)
        parcel.writeString(posterUrl)
        parcel.writeString(linkBackgroundPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingData> {
        override fun createFromParcel(parcel: Parcel): OnboardingData {
            return OnboardingData(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingData?> {
            return arrayOfNulls(size)
        }
    }
}
