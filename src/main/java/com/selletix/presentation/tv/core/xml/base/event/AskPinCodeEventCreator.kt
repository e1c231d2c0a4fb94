/*
 * Parcelable.Creator that rebuilds AskPinCodeEvent, which takes no data from the parcel.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.AskPinCodeEvent

class AskPinCodeEventCreator : Parcelable.Creator<AskPinCodeEvent> {
    /**
     * Consumes one int to keep the parcel position in step, then returns AskPinCodeEvent itself
     * rather than a new instance, whatever value was read.
     */
    override fun createFromParcel(parcel: Parcel): AskPinCodeEvent = parcel.readInt().run {
        AskPinCodeEvent
    }

    override fun newArray(size: Int): Array<AskPinCodeEvent?> = arrayOfNulls(size)
}
