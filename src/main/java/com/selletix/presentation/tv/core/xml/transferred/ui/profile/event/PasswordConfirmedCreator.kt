/*
 * Rebuilds a PasswordConfirmed event by reading one string from a parcel and handing it to the
 * constructor.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class PasswordConfirmedCreator : Parcelable.Creator<SubscriptionEvent.PasswordConfirmed> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.PasswordConfirmed {
        val password: String? = `in`.readString()
        return SubscriptionEvent.PasswordConfirmed(
                password!!
        )
    }

    override fun newArray(size: Int): Array<SubscriptionEvent.PasswordConfirmed?> {
        return arrayOfNulls(size)
    }
}
