/*
 * Parcels the four texts of a thank-you page as consecutive strings.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class ThankYouPageUi(
    val headline: String,
    val description: String,
    val textUnderButton: String,
    val buttonText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads four strings in this same order, headline, description, textUnderButton,
        // buttonText, and applies !! to each, matching the non-null properties. Swapping two
        // writes would silently exchange their values, since all are strings.
        dest.writeString(this.headline);
        dest.writeString(this.description);
        dest.writeString(this.textUnderButton);
        dest.writeString(this.buttonText);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThankYouPageUi> = object : Parcelable.Creator<ThankYouPageUi> { override fun createFromParcel(parcel: Parcel) = ThankYouPageUi(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<ThankYouPageUi>(size) }

    }
}
