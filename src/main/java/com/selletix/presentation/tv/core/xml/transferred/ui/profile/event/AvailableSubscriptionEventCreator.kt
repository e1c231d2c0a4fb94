/*
 * Rebuilds an AvailableSubscriptionEvent from a parcel by reading a single string and passing it
 * to the event's constructor.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class AvailableSubscriptionEventCreator
    : Parcelable.Creator<SubscriptionEvent.AvailableSubscriptionEvent> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.AvailableSubscriptionEvent {
        val availableSubscription: String? = `in`.readString()
        // A null string in the parcel makes the !! throw, so the writer must put a non-null value
        // first.
        return SubscriptionEvent.AvailableSubscriptionEvent(
                availableSubscription!!
        )
    }

    override fun newArray(size: Int): Array<SubscriptionEvent.AvailableSubscriptionEvent?> {
        return arrayOfNulls(size)
    }
}
