/*
 * Rebuilds a SportEventAction from one string read from the parcel. newArray returns a null-filled
 * array of the requested size.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.SportEventAction

class SportEventActionParcelCreator : Parcelable.Creator<SportEventAction> {
    override fun createFromParcel(parcel: Parcel) = SportEventAction(parcel.readString())

    override fun newArray(size: Int): Array<SportEventAction?> = arrayOfNulls(size)
}
