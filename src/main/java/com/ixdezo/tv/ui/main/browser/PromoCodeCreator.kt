/*
 * Reads the PromoCode singleton back from a parcel by advancing past one int and returning the
 * single shared instance, and also creates typed arrays.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class PromoCodeCreator : Parcelable.Creator<MenuAreaDetailScreenType.PromoCode> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.PromoCode {
        // Skips the marker written for the singleton
        parcel.readInt()
        // The value that was read never affects the result; any int gives this object.
        return MenuAreaDetailScreenType.PromoCode
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.PromoCode?> {
        // Every element is null until the caller fills it.
        return arrayOfNulls(size)
    }
}
