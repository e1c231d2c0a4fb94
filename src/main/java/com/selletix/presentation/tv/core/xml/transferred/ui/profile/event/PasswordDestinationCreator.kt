/*
 * Rebuilds a PasswordDestination event by reading one string from a parcel and passing it as
 * orderId.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class PasswordDestinationCreator
    : Parcelable.Creator<SubscriptionEvent.PasswordDestination> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.PasswordDestination {
        val destination: String? = `in`.readString()
        return SubscriptionEvent.PasswordDestination(
                orderId = destination!!
        )
    }

    override fun newArray(size: Int): Array<SubscriptionEvent.PasswordDestination?> {
        return arrayOfNulls(size)
    }
}
