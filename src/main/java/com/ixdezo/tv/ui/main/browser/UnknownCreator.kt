/*
 * Rebuilds the Unknown singleton from a parcel by reading past one int and returning the shared
 * instance, and makes null-filled typed arrays.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class UnknownCreator : Parcelable.Creator<MenuAreaDetailScreenType.Unknown> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.Unknown {
        // Skips the marker written for the singleton
        parcel.readInt()
        // Any int read here yields this same object, so identity survives the round trip.
        return MenuAreaDetailScreenType.Unknown
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.Unknown?> {
        // All slots start as null.
        return arrayOfNulls(size)
    }
}
