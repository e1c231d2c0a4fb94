package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.TypedParcelCreator

data class PurchaseTierDisplayTextUi(
    val displayText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The only field is written as a single string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.displayText);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseTierDisplayTextUi> = TypedParcelCreator(5)

    }
}
