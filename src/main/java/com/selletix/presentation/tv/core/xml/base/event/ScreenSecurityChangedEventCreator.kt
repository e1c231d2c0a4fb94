/*
 * Restores ScreenSecurityChangedEvent from a single int flag.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.SecurityActionEvent.ScreenSecurityChangedEvent

class ScreenSecurityChangedEventCreator : Parcelable.Creator<ScreenSecurityChangedEvent> {
    /**
     * Any non-zero int maps to true and zero to false, so 1 gives true and 0 gives false.
     */
    override fun createFromParcel(parcel: Parcel): ScreenSecurityChangedEvent =
        ScreenSecurityChangedEvent(parcel.readInt() != 0)

    override fun newArray(size: Int): Array<ScreenSecurityChangedEvent?> = arrayOfNulls(size)
}
