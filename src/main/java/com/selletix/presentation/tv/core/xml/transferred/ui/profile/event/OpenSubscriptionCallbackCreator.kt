/*
 * Rebuilds an OpenSubscriptionCallback navigation event from the single parcelable written by its
 * writeToParcel, using the event class's loader to resolve SubscriptionCallbackType.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType

class OpenSubscriptionCallbackCreator
    : Parcelable.Creator<SubscriptionNavigationEvent.OpenSubscriptionCallback> {

    override fun createFromParcel(`in`: Parcel): SubscriptionNavigationEvent.OpenSubscriptionCallback {
        val subscriptionCallbackType: SubscriptionCallbackType? =
                `in`.readParcelable(SubscriptionNavigationEvent.OpenSubscriptionCallback::class.java
                        .classLoader)
        // A null callback type in the parcel makes the !! throw, because the event's property is
        // non-null.
        return SubscriptionNavigationEvent.OpenSubscriptionCallback(subscriptionCallbackType!!)
    }

    override fun newArray(size: Int): Array<SubscriptionNavigationEvent.OpenSubscriptionCallback?> {
        return arrayOfNulls(size)
    }
}
