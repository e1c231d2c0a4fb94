/*
 * Rebuilds the Profile singleton from a parcel: one int is consumed and ignored, and then the
 * shared object is returned.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class ProfileCreator : Parcelable.Creator<MenuAreaDetailScreenType.Profile> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.Profile {
        // Skips the marker written for the singleton
        parcel.readInt()
        // Handing back the object keeps identity intact after a round trip through a parcel.
        return MenuAreaDetailScreenType.Profile
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.Profile?> {
        // All slots start as null.
        return arrayOfNulls(size)
    }
}
