/*
 * Rebuilds AccountBlockedEvent objects from a parcel and supplies empty arrays for bulk
 * unparceling.
 */
package com.selletix.presentation.tv.core.xml.base.event

class AccountBlockedEventCreator : android.os.Parcelable.Creator<AccountErrorPlayActionEvent.AccountBlockedEvent> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.AccountBlockedEvent {
        // Reads two strings in this exact order, and either may come back null.
        return AccountErrorPlayActionEvent.AccountBlockedEvent(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.AccountBlockedEvent?> {
        return arrayOfNulls(size)
    }
}
