/*
 * Parcels a single display string; PurchaseTierUi embeds it after a presence flag, so its layout
 * here is just that one string.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class PurchaseTierDisplayTextUi(
    val displayText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads it back with !!, matching the non-null property.
        dest.writeString(this.displayText);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseTierDisplayTextUi> = object : Parcelable.Creator<PurchaseTierDisplayTextUi> { override fun createFromParcel(parcel: Parcel) = PurchaseTierDisplayTextUi(parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<PurchaseTierDisplayTextUi>(size) }

    }
}
