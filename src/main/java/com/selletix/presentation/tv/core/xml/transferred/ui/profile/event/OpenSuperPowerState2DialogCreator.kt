/*
 * Rebuilds an OpenSuperPowerState2Dialog event by reading the one AvailableOrderUi parcelable that
 * the event's writeToParcel writes.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

class OpenSuperPowerState2DialogCreator
    : Parcelable.Creator<SubscriptionNavigationEvent.OpenSuperPowerState2Dialog> {

    override fun createFromParcel(`in`: Parcel):
            SubscriptionNavigationEvent.OpenSuperPowerState2Dialog {
        val order: AvailableOrderUi? =
                `in`.readParcelable(SubscriptionNavigationEvent.OpenSuperPowerState2Dialog::class.java
                        .classLoader)
        // The order property is non-null, so a null parcelable here makes the !! throw rather than
        // producing an event.
        return SubscriptionNavigationEvent.OpenSuperPowerState2Dialog(order!!)
    }

    override fun newArray(size: Int):
            Array<SubscriptionNavigationEvent.OpenSuperPowerState2Dialog?> {
        return arrayOfNulls(size)
    }
}
