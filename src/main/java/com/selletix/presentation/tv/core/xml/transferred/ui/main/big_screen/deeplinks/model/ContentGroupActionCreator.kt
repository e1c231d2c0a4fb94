/*
 * Rebuilds a ContentGroupAction by reading two strings in the order writeToParcel wrote them, id
 * first and then name. Swapping the reads would silently swap the two fields, and a null string
 * fails at !!.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

import android.os.Parcel
import android.os.Parcelable

class ContentGroupActionCreator : Parcelable.Creator<DeepLinkAction.ContentGroupAction> {
    override fun createFromParcel(source: Parcel): DeepLinkAction.ContentGroupAction =
        DeepLinkAction.ContentGroupAction(
            contentGroupId = source.readString()!!,
            contentGroupName = source.readString()!!,
        )

    override fun newArray(size: Int): Array<out DeepLinkAction.ContentGroupAction?> {
        return arrayOfNulls(size)
    }
}
