/*
 * Restores the NeedDetailFocusEvent singleton from a parcel by reading the single int that its
 * writeToParcel emits.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.side_menu.manager

import android.os.Parcel
import android.os.Parcelable

class NeedDetailFocusEventCreator : Parcelable.Creator<MenuCommunicationEvent.NeedDetailFocusEvent> {

    override fun createFromParcel(parcel: Parcel): MenuCommunicationEvent.NeedDetailFocusEvent {
        // Consume the marker written for the singleton
        parcel.readInt()
        // Returning the object itself keeps equality checks and when branches on this event
        // working after unparceling.
        return MenuCommunicationEvent.NeedDetailFocusEvent
    }

    override fun newArray(size: Int): Array<MenuCommunicationEvent.NeedDetailFocusEvent?> = arrayOfNulls(size)
}
