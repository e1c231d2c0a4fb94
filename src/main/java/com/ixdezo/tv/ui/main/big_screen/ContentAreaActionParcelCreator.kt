/*
 * Rebuilds a ContentAreaAction from one string read from the parcel. newArray returns a
 * null-filled array of the requested size.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.ContentAreaAction

class ContentAreaActionParcelCreator : Parcelable.Creator<ContentAreaAction> {
    override fun createFromParcel(parcel: Parcel) = ContentAreaAction(parcel.readString())

    override fun newArray(size: Int): Array<ContentAreaAction?> = arrayOfNulls(size)
}
