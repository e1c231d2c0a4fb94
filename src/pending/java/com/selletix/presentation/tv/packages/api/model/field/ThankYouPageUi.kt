package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.TypedParcelCreator

data class ThankYouPageUi(
    val headline: String,
    val description: String,
    val textUnderButton: String,
    val buttonText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four strings are written in declaration order, and CREATOR must read them back in the
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.headline);
        dest.writeString(this.description);
        dest.writeString(this.textUnderButton);
        dest.writeString(this.buttonText);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThankYouPageUi> = TypedParcelCreator(7)

    }
}
