/*
 * Parcelable.Creator for ShowEpgEvent.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.ShowEpgEvent

class ShowEpgEventCreator: Parcelable.Creator<ShowEpgEvent> {
    /**
     * Discards one int and constructs a fresh ShowEpgEvent on each call through its no-argument
     * constructor.
     */
    override fun createFromParcel(parcel: Parcel): ShowEpgEvent =  parcel.readInt().run {
        ShowEpgEvent()
    }

    override fun newArray(size: Int): Array<ShowEpgEvent?> = arrayOfNulls(size)
}
