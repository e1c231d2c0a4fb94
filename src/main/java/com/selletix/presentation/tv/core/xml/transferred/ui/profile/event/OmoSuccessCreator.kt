/*
 * Rebuilds an OmoSuccess event from a parcel by reading a serialized callback and then an optional
 * ThankYouPageUi, in that order.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi

class OmoSuccessCreator : Parcelable.Creator<SubscriptionEvent.OrderResult.Success.OmoSuccess> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.OrderResult.Success.OmoSuccess {
        // Reads must follow the writer's order; a null or non-function value makes this cast
        // throw.
        val action: Function0<Any?> = `in`.readSerializable() as Function0<Any?>
        val thankYouPage:
                ThankYouPageUi? = `in`.readParcelable(
                    SubscriptionEvent.OrderResult.Success.OmoSuccess::class.java.classLoader)
        return SubscriptionEvent.OrderResult.Success.OmoSuccess(
                action,
                thankYouPage
        )
    }

    override fun newArray(size: Int): Array<SubscriptionEvent.OrderResult.Success.OmoSuccess?> {
        return arrayOfNulls(size)
    }
}
