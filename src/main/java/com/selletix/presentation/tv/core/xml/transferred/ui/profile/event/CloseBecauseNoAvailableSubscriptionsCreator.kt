/*
 * Restores the CloseBecauseNoAvailableSubscriptions singleton from a parcel and supplies typed
 * arrays for Parcel's array reads.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class CloseBecauseNoAvailableSubscriptionsCreator
    : Parcelable.Creator<SubscriptionNavigationEvent.CloseBecauseNoAvailableSubscriptions> {

    override fun createFromParcel(`in`: Parcel):
            SubscriptionNavigationEvent.CloseBecauseNoAvailableSubscriptions {
        // Consumes the marker int that writeToParcel writes so the parcel position stays aligned;
        // the value itself is ignored.
        `in`.readInt()
        return SubscriptionNavigationEvent.CloseBecauseNoAvailableSubscriptions
    }

    override fun newArray(size: Int):
            Array<SubscriptionNavigationEvent.CloseBecauseNoAvailableSubscriptions?> {
        return arrayOfNulls(size)
    }
}
