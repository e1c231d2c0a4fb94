/*
 * Rebuilds a SuperPowerState2SuccessResult event by reading, in order, an optional ThankYouPageUi
 * parcelable, a welcome title and a welcome description.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi

class SuperPowerState2SuccessResultCreator
    : Parcelable.Creator<SubscriptionEvent.OrderResult.Success.SuperPowerState2SuccessResult> {

    override fun createFromParcel(`in`: Parcel):
            SubscriptionEvent.OrderResult.Success.SuperPowerState2SuccessResult {
        val thankYouPage:
                ThankYouPageUi? = `in`.readParcelable(
                    SubscriptionEvent.OrderResult.Success.SuperPowerState2SuccessResult::class.java
                            .classLoader)
        // The title and description are read in the order they were written; reversing these two
        // reads would swap their values silently.
        val superPowerWelcomeTitle: String? = `in`.readString()
        val superPowerWelcomeDescription: String? = `in`.readString()
        return SubscriptionEvent.OrderResult.Success.SuperPowerState2SuccessResult(
                thankYouPage,
                superPowerWelcomeTitle!!,
                superPowerWelcomeDescription!!
        )
    }

    override fun newArray(size: Int):
            Array<SubscriptionEvent.OrderResult.Success.SuperPowerState2SuccessResult?> {
        return arrayOfNulls(size)
    }
}
