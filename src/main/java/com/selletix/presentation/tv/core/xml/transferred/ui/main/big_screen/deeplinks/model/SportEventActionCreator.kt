/*
 * Rebuilds a SportEventAction from the one string written as movieId. This is the same layout
 * MovieAndTVShowActionCreator reads, and a null fails at !!.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

import android.os.Parcel
import android.os.Parcelable

class SportEventActionCreator : Parcelable.Creator<DeepLinkAction.SportEventAction> {
    override fun createFromParcel(source: Parcel): DeepLinkAction.SportEventAction =
        DeepLinkAction.SportEventAction(source.readString()!!)

    override fun newArray(size: Int): Array<out DeepLinkAction.SportEventAction?> {
        return arrayOfNulls(size)
    }
}
