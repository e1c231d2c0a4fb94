/*
 * Rebuilds the Apps singleton from a parcel by consuming one int and handing back the shared
 * object instead of a new instance.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class AppsCreator : Parcelable.Creator<MenuAreaDetailScreenType.Apps> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.Apps {
        // Skips the marker written for the singleton
        parcel.readInt()
        // The int is never checked, so any value read here yields the same object.
        return MenuAreaDetailScreenType.Apps
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.Apps?> {
        // Every slot starts as null; a size of zero gives an empty array.
        return arrayOfNulls(size)
    }
}
