/*
 * Reads the CreateProfile singleton back from a parcel by advancing past one int and returning the
 * shared object, and makes typed null arrays.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class CreateProfileCreator : Parcelable.Creator<MenuAreaDetailScreenType.CreateProfile> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.CreateProfile {
        // Skips the marker written for the singleton
        parcel.readInt()
        // The value that was read is discarded, so the result never depends on the parcel's
        // contents.
        return MenuAreaDetailScreenType.CreateProfile
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.CreateProfile?> {
        return arrayOfNulls(size)
    }
}
