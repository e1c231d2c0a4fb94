/*
 * Restores a NoSubscriptionsAvailableEvent from a parcel holding one string, which may be null.
 */
package com.selletix.presentation.tv.core.xml.base.event

class NoSubscriptionsAvailableEventCreator :
    android.os.Parcelable.Creator<AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent {
        return AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent(parcel.readString())
    }

    /**
     * Returns an array of size null slots, which the framework fills when reading an array of
     * these events.
     */
    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent?> {
        return arrayOfNulls(size)
    }
}
