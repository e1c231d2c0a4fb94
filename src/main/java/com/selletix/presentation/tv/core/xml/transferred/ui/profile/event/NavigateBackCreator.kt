/*
 * Restores the NavigateBack singleton from a parcel and supplies typed arrays for Parcel's array
 * reads.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class NavigateBackCreator : Parcelable.Creator<SubscriptionNavigationEvent.NavigateBack> {
    override fun createFromParcel(`in`: Parcel): SubscriptionNavigationEvent.NavigateBack {
        // Reads and drops the marker int from NavigateBack.writeToParcel so the parcel position
        // stays aligned.
        `in`.readInt()
        return SubscriptionNavigationEvent.NavigateBack
    }

    override fun newArray(size: Int): Array<SubscriptionNavigationEvent.NavigateBack?> {
        return arrayOfNulls(size)
    }

}
