/*
 * Rebuilds a LiveChanelAction from one string read from the parcel. newArray returns a null-filled
 * array of the requested size.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.LiveChanelAction

class LiveChanelActionParcelCreator : Parcelable.Creator<LiveChanelAction> {
    override fun createFromParcel(parcel: Parcel) = LiveChanelAction(parcel.readString())

    override fun newArray(size: Int): Array<LiveChanelAction?> = arrayOfNulls(size)
}
