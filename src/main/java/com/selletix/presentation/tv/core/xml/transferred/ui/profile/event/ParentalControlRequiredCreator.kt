/*
 * Rebuilds a ParentalControlRequired event by reading one string, the input password title, from a
 * parcel.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class ParentalControlRequiredCreator
    : Parcelable.Creator<SubscriptionEvent.ParentalControlRequired> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.ParentalControlRequired {
        val inputPassTitle: String? = `in`.readString()
        return SubscriptionEvent.ParentalControlRequired(
                inputPassTitle!!
        )
    }

    override fun newArray(size: Int): Array<SubscriptionEvent.ParentalControlRequired?> {
        return arrayOfNulls(size)
    }
}
