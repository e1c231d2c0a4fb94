package com.ixdezo.tv.ui.main.browser

import android.os.Parcel
import android.os.Parcelable

/**
 * Restores the PeltaVio singleton; skipping the read would leave the parcel cursor short by one
 * int.
 */
class PeltaVioCreator : Parcelable.Creator<MenuAreaDetailScreenType.PeltaVio> {
    override fun createFromParcel(parcel: Parcel): MenuAreaDetailScreenType.PeltaVio {
        // Skips the marker written for the singleton
        parcel.readInt()
        return MenuAreaDetailScreenType.PeltaVio
    }

    override fun newArray(size: Int): Array<out MenuAreaDetailScreenType.PeltaVio?> {
        return arrayOfNulls(size)
    }
}
