/*
 * Restores a NotEnoughMoneyEvent from a parcel holding two strings.
 */
package com.selletix.presentation.tv.core.xml.base.event

class NotEnoughMoneyEventCreator :
    android.os.Parcelable.Creator<AccountErrorPlayActionEvent.NotEnoughMoneyEvent> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.NotEnoughMoneyEvent {
        // The strings are passed by position, so swapping their write order would silently swap
        // the constructor arguments.
        return AccountErrorPlayActionEvent.NotEnoughMoneyEvent(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.NotEnoughMoneyEvent?> {
        return arrayOfNulls(size)
    }
}
