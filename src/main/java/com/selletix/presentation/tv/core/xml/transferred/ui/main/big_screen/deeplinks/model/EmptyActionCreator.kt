/*
 * Restores the EmptyAction singleton from a parcel. It reads and drops the one int writeToParcel
 * wrote, which keeps the parcel position in step, and it never builds a new instance.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

import android.os.Parcel
import android.os.Parcelable

class EmptyActionCreator : Parcelable.Creator<DeepLinkAction.EmptyAction> {
    override fun createFromParcel(source: Parcel): DeepLinkAction.EmptyAction {
        source.readInt()
        return DeepLinkAction.EmptyAction
    }

    override fun newArray(size: Int): Array<out DeepLinkAction.EmptyAction?> {
        return arrayOfNulls(size)
    }
}
