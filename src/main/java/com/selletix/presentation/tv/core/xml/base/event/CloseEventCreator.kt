/*
 * Parcelable.Creator that restores CloseEvent from a Parcel.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.CloseEvent

class CloseEventCreator : Parcelable.Creator<CloseEvent> {
    /**
     * Reads and discards one int, then returns the shared CloseEvent object instead of building a
     * new one.
     */
    override fun createFromParcel(parcel: Parcel): CloseEvent = parcel.readInt().run {
        CloseEvent
    }

    override fun newArray(size: Int): Array<CloseEvent?> = arrayOfNulls(size)
}
