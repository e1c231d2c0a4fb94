/*
 * Defines parcelable events passed from the menu to a detail screen, and NeedDetailFocusEvent is a
 * singleton that carries no data.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.side_menu.manager

import android.os.Parcel
import android.os.Parcelable

sealed class MenuCommunicationEvent : Parcelable {

    data object NeedDetailFocusEvent : MenuCommunicationEvent() {

        @JvmField
        val CREATOR: Parcelable.Creator<NeedDetailFocusEvent> = NeedDetailFocusEventCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This marker int is what NeedDetailFocusEventCreator reads back, which keeps the
            // parcel position aligned.
            dest.writeInt(1)
        }
    }
}
