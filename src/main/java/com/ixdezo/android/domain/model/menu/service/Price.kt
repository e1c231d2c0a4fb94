/*
 * Holds an amount and currency and makes them Parcelable by hand: an int, then a string.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcel
import android.os.Parcelable

data class Price(
    var amount: Int = 0,
    var currency: String = ""
) : Parcelable {

    /**
     * The `!!` throws on a null currency, but writeToParcel never writes one, because currency is
     * non-null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

    companion object {
        // An amount of -1 sets EMPTY apart from the default Price(), whose amount is 0.
        val EMPTY = Price(amount = -1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(parcel)
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }
}
