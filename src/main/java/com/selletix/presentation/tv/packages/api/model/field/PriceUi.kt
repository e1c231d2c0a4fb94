/*
 * Parcels a price as an int amount followed by a currency string, which CREATOR requires to be
 * non-null.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class PriceUi(
    val amount: Int,
    val currency: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.amount);
        dest.writeString(this.currency);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceUi> = object : Parcelable.Creator<PriceUi> { override fun createFromParcel(parcel: Parcel) = PriceUi(parcel.readInt(), parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<PriceUi>(size) }

        /**
         * One shared instance; as a data class it equals any PriceUi built with the same two
         * values.
         */
        @JvmField
        val EMPTY = PriceUi(-1, "")
    }
}
