/*
 * Returns the StartPageSelectionAction singleton. Like EmptyAction, it reads and discards one int
 * so the parcel position moves past it.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.StartPageSelectionAction

class StartPageSelectionActionParcelCreator : Parcelable.Creator<StartPageSelectionAction> {
    override fun createFromParcel(parcel: Parcel) = StartPageSelectionAction.also { parcel.readInt() }

    override fun newArray(size: Int): Array<StartPageSelectionAction?> = arrayOfNulls(size)
}
