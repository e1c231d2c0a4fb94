/*
 * Rebuilds a LiveChanelAction from the one string its writeToParcel wrote as liveId. The !! turns
 * a null read, such as one from a parcel of another layout, into an exception.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

import android.os.Parcel
import android.os.Parcelable

class LiveChanelActionCreator : Parcelable.Creator<DeepLinkAction.LiveChanelAction> {
    override fun createFromParcel(source: Parcel): DeepLinkAction.LiveChanelAction =
        DeepLinkAction.LiveChanelAction(
            liveId = source.readString()!!
        )

    override fun newArray(size: Int): Array<out DeepLinkAction.LiveChanelAction?> {
        return arrayOfNulls(size)
    }
}
