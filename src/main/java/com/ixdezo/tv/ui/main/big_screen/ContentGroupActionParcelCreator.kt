/*
 * Rebuilds a ContentGroupAction from two strings read in constructor order, content group id
 * first, so the writer must put them in that order.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.ContentGroupAction

class ContentGroupActionParcelCreator : Parcelable.Creator<ContentGroupAction> {
    override fun createFromParcel(parcel: Parcel) = ContentGroupAction(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<ContentGroupAction?> = arrayOfNulls(size)
}
