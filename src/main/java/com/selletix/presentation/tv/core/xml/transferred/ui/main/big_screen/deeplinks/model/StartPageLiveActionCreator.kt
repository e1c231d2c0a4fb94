/*
 * Restores the StartPageLiveAction singleton by reading past the one int its writeToParcel wrote.
 * The value of that int is discarded, and no new instance is created.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

import android.os.Parcel
import android.os.Parcelable

class StartPageLiveActionCreator : Parcelable.Creator<DeepLinkAction.StartPageLiveAction> {
    override fun createFromParcel(source: Parcel): DeepLinkAction.StartPageLiveAction {
        source.readInt()
        return DeepLinkAction.StartPageLiveAction
    }

    override fun newArray(size: Int): Array<out DeepLinkAction.StartPageLiveAction?> {
        return arrayOfNulls(size)
    }
}
