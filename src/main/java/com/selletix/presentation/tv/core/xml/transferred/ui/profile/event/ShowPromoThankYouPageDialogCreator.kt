/*
 * Rebuilds a ShowPromoThankYouPageDialog event by reading, in order, an optional ThankYouPageUi
 * parcelable, a title string and a description string.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi

class ShowPromoThankYouPageDialogCreator
    : Parcelable.Creator<SubscriptionEvent.OrderResult.Success.ShowPromoThankYouPageDialog> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.OrderResult.Success.ShowPromoThankYouPageDialog {
        val thankYouPage:
                ThankYouPageUi? = `in`.readParcelable(
                    SubscriptionEvent.OrderResult.Success.ShowPromoThankYouPageDialog::class.java
                            .classLoader)
        // The two strings must be read in the same order they were written, title then
        // description, or their values are swapped.
        val title: String? = `in`.readString()
        val description: String? = `in`.readString()
        return SubscriptionEvent.OrderResult.Success.ShowPromoThankYouPageDialog(
                thankYouPage,
                title!!,
                description!!
        )
    }

    override fun newArray(size: Int): Array<SubscriptionEvent.OrderResult.Success.ShowPromoThankYouPageDialog?> {
        return arrayOfNulls(size)
    }
}
