/*
 * Parcelable.Creator for GeoBlockingEvent, which is returned as an object with nothing read into
 * it.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.GeoBlockingEvent

class GeoBlockingEventCreator : Parcelable.Creator<GeoBlockingEvent> {
    override fun createFromParcel(parcel: Parcel): GeoBlockingEvent =
        parcel.readInt().run {
            GeoBlockingEvent
        }

    override fun newArray(size: Int): Array<GeoBlockingEvent?> = arrayOfNulls(size)
}
