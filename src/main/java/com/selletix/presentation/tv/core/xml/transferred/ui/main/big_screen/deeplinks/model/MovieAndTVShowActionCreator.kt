/*
 * Rebuilds a MovieAndTVShowAction from the single string its writeToParcel wrote. The !! throws if
 * the parcel yields null at that position, and newArray returns an array filled with nulls.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

import android.os.Parcel
import android.os.Parcelable

class MovieAndTVShowActionCreator : Parcelable.Creator<DeepLinkAction.MovieAndTVShowAction> {
    override fun createFromParcel(source: Parcel): DeepLinkAction.MovieAndTVShowAction =
        DeepLinkAction.MovieAndTVShowAction(source.readString()!!)

    override fun newArray(size: Int): Array<out DeepLinkAction.MovieAndTVShowAction?> {
        return arrayOfNulls(size)
    }
}
