/*
 * Restores the ParentalControlPassed singleton from a parcel by discarding one marker int.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class ParentalControlPassedCreator : Parcelable.Creator<SubscriptionEvent.ParentalControlPassed> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.ParentalControlPassed {
        // The int is read only to keep the parcel position aligned; its value is never checked.
        `in`.readInt()
        return SubscriptionEvent.ParentalControlPassed
    }

    override fun newArray(size: Int): Array<SubscriptionEvent.ParentalControlPassed?> {
        return arrayOfNulls(size)
    }
}
