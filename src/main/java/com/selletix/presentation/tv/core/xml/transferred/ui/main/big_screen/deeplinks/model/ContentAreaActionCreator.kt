/*
 * Rebuilds a ContentAreaAction by reading back the one string its writeToParcel wrote. A null
 * string fails at !!, and newArray returns an array filled with nulls.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

import android.os.Parcel
import android.os.Parcelable

class ContentAreaActionCreator : Parcelable.Creator<DeepLinkAction.ContentAreaAction> {
    override fun createFromParcel(source: Parcel): DeepLinkAction.ContentAreaAction =
        DeepLinkAction.ContentAreaAction(source.readString()!!)

    override fun newArray(size: Int): Array<out DeepLinkAction.ContentAreaAction?> {
        return arrayOfNulls(size)
    }
}
