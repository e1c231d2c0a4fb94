/*
 * Turns parcel data back into the Setting singleton by consuming one int and returning the same
 * shared object every time.
 */
package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

class SettingCreator : Parcelable.Creator<MenuAreaDetailScreenType.Setting> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.Setting {
        // Skips the marker written for the singleton
        parcel.readInt()
        // The int is not checked, so its value cannot change the result.
        return MenuAreaDetailScreenType.Setting
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.Setting?> {
        // A size of zero gives an empty array.
        return arrayOfNulls(size)
    }
}
