/*
 * Parcelable.Creator for the StreamLimitEvent object.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.StreamLimitEvent

class StreamLimitEventCreator : Parcelable.Creator<StreamLimitEvent> {
    override fun createFromParcel(parcel: Parcel): StreamLimitEvent =
        parcel.readInt().run {
            StreamLimitEvent
        }

    override fun newArray(size: Int): Array<StreamLimitEvent?> = arrayOfNulls(size)
}
