// Stands in for the app's missing kind of "call me back" screen a subscription flow opens.
package com.ixdezo.android.domain.model.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why the callback screen shows; travels in bundles and parcels. */
sealed class SubscriptionCallbackType : Parcelable {
    @Parcelize
    data object Default : SubscriptionCallbackType()

    @Parcelize
    data object NoAvailableSubscriptions : SubscriptionCallbackType()

    @Parcelize
    data object SubscriptionPackageAdvice : SubscriptionCallbackType()
}
