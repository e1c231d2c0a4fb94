/*
 * Parcelable.Creator for the ShowErrorStub object.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.ShowErrorStub

class ShowErrorStubCreator : Parcelable.Creator<ShowErrorStub> {
    override fun createFromParcel(parcel: Parcel): ShowErrorStub =
        parcel.readInt().run {
            ShowErrorStub
        }

    override fun newArray(size: Int): Array<ShowErrorStub?> =
        arrayOfNulls(size)
}
