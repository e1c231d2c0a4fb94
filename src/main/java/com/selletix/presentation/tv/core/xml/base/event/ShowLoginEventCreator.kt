/*
 * Parcelable.Creator for the ShowLoginEvent object.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.ShowLoginEvent

class ShowLoginEventCreator : Parcelable.Creator<ShowLoginEvent> {
    /**
     * Consumes one int and returns the ShowLoginEvent object; no field of the event is taken from
     * the parcel.
     */
    override fun createFromParcel(parcel: Parcel): ShowLoginEvent = parcel.readInt().run {
        ShowLoginEvent
    }

    override fun newArray(size: Int): Array<ShowLoginEvent?> = arrayOfNulls(size)
}
