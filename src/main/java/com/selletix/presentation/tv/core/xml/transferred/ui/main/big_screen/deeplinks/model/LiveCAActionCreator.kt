/*
 * Restores the LiveCAAction singleton by consuming the single int its writeToParcel wrote and
 * ignoring the value. newArray returns an array of nulls of the requested size.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

import android.os.Parcel
import android.os.Parcelable

class LiveCAActionCreator : Parcelable.Creator<DeepLinkAction.LiveCAAction> {
    override fun createFromParcel(source: Parcel): DeepLinkAction.LiveCAAction {
        source.readInt()
        return DeepLinkAction.LiveCAAction
    }

    override fun newArray(size: Int): Array<out DeepLinkAction.LiveCAAction?> {
        return arrayOfNulls(size)
    }
}
