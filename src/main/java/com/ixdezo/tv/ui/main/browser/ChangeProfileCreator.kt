/*
 * Restores the ChangeProfile singleton from a parcel: one int is read and thrown away, and then
 * the single shared instance is returned.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class ChangeProfileCreator : Parcelable.Creator<MenuAreaDetailScreenType.ChangeProfile> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.ChangeProfile {
        // Skips the marker written for the singleton
        parcel.readInt()
        // Returning the object itself keeps identity checks true after a round trip through a
        // parcel.
        return MenuAreaDetailScreenType.ChangeProfile
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.ChangeProfile?> {
        // The array holds nulls only; callers fill it themselves.
        return arrayOfNulls(size)
    }
}
