/*
 * Restores the TopUpAccount singleton from a parcel and supplies typed arrays for Parcel's array
 * reads.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class TopUpAccountCreator : Parcelable.Creator<SubscriptionNavigationEvent.TopUpAccount> {
    override fun createFromParcel(`in`: Parcel): SubscriptionNavigationEvent.TopUpAccount {
        // Reads and drops the marker int from TopUpAccount.writeToParcel so the parcel position
        // stays aligned.
        `in`.readInt()
        return SubscriptionNavigationEvent.TopUpAccount
    }

    override fun newArray(size: Int): Array<SubscriptionNavigationEvent.TopUpAccount?> {
        return arrayOfNulls(size)
    }

}
