/*
 * Restores SuggestionEvent from two strings and an int flag.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent.SuggestionEvent

class SuggestionEventCreator : Parcelable.Creator<SuggestionEvent> {
    /**
     * Read order is string, string, then int; the int becomes true when non-zero, so 0 gives
     * false.
     */
    override fun createFromParcel(parcel: Parcel): SuggestionEvent = SuggestionEvent(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<SuggestionEvent?> = arrayOfNulls(size)
}
