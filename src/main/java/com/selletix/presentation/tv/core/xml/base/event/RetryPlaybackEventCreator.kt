/*
 * Restores RetryPlaybackEvent from a serialized UUID.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.RetryPlaybackEvent
import java.util.UUID

class RetryPlaybackEventCreator : Parcelable.Creator<RetryPlaybackEvent> {
    /**
     * readSerializable returns the stored value; if null or a non-UUID object was written, the
     * cast throws instead of producing an event.
     */
    override fun createFromParcel(parcel: Parcel): RetryPlaybackEvent =
        RetryPlaybackEvent(parcel.readSerializable() as UUID)

    override fun newArray(size: Int): Array<RetryPlaybackEvent?> = arrayOfNulls(size)
}
