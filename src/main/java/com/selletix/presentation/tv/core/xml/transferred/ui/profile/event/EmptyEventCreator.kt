/*
 * Restores the EmptyEvent singleton from a parcel by discarding one marker int and returning the
 * shared object.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class EmptyEventCreator : Parcelable.Creator<SubscriptionEvent.EmptyEvent> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.EmptyEvent {
        `in`.readInt()
        return SubscriptionEvent.EmptyEvent
    }

    /**
     * Parcel calls this to get a correctly typed array of the given length, filled with nulls.
     */
    override fun newArray(size: Int): Array<SubscriptionEvent.EmptyEvent?> {
        return arrayOfNulls(size)
    }
}
