/*
 * Rebuilds an FttbSuccess event from a parcel by reading three values in a fixed order: a
 * serialized callback, a ThankYouPageUi parcelable and a URL string.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi

class FttbSuccessCreator : Parcelable.Creator<SubscriptionEvent.OrderResult.Success.FttbSuccess> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.OrderResult.Success.FttbSuccess {
        // Reads must follow the same order the writer used; a null or non-function value here
        // makes the cast throw.
        val action: Function0<Any?> = `in`.readSerializable() as Function0<Any?>
        val thankYouPage:
                ThankYouPageUi? = `in`.readParcelable(
                    SubscriptionEvent.OrderResult.Success.FttbSuccess::class.java.classLoader)
        // The URL may be null and is passed on unchanged.
        val url: String? = `in`.readString()
        return SubscriptionEvent.OrderResult.Success.FttbSuccess(
                action,
                thankYouPage,
                url
        )
    }

    override fun newArray(size: Int): Array<SubscriptionEvent.OrderResult.Success.FttbSuccess?> {
        return arrayOfNulls(size)
    }
}
