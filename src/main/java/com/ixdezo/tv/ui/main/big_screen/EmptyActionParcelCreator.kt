/*
 * Returns the EmptyAction singleton and reads and discards one int, so the parcel position moves
 * past that int.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.EmptyAction

class EmptyActionParcelCreator : Parcelable.Creator<EmptyAction> {
    override fun createFromParcel(parcel: Parcel) = EmptyAction.also { parcel.readInt() }

    override fun newArray(size: Int): Array<EmptyAction?> = arrayOfNulls(size)
}
