/*
 * Carries the texts of a confirmation page and parcels them as four strings, written and read in
 * the same order.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable

data class ThankYouPage(
    val headline: String,
    val description: String,
    val textUnderButton: String,
    val buttonText: String = ""
) : Parcelable {
    companion object {
        /**
         * This shared instance has all four texts empty, and as a data class it equals any other
         * all-empty page.
         */
        val EMPTY = ThankYouPage("", "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<ThankYouPage> = object : Parcelable.Creator<ThankYouPage> {
            // Each readString()!! expects a non-null string, which writeToParcel always supplies
            // because every field is non-null.
            override fun createFromParcel(parcel: Parcel) = ThankYouPage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ThankYouPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(headline)
            writeString(description)
            writeString(textUnderButton)
            writeString(buttonText)
        }
    }
}
