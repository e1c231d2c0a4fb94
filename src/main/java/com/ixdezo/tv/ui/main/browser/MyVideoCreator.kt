/*
 * Restores the MyVideo singleton from a parcel by reading past one int and returning the shared
 * object; it also builds null-filled arrays.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class MyVideoCreator : Parcelable.Creator<MenuAreaDetailScreenType.MyVideo> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.MyVideo {
        // Skips the marker written for the singleton
        parcel.readInt()
        // The int is not inspected, so every call returns this same instance.
        return MenuAreaDetailScreenType.MyVideo
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.MyVideo?> {
        // A size of zero gives an empty array.
        return arrayOfNulls(size)
    }
}
