/*
 * Rebuilds a PromoSuccess event from a parcel by reading a serialized callback followed by an
 * optional code string.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable

class PromoSuccessCreator : Parcelable.Creator<SubscriptionEvent.OrderResult.Success.PromoSuccess> {

    override fun createFromParcel(`in`: Parcel): SubscriptionEvent.OrderResult.Success.PromoSuccess {
        // A null or non-function value makes this cast throw; the order of reads must match the
        // writer.
        val action: Function0<Any?> = `in`.readSerializable() as Function0<Any?>
        // The code may be null and is passed through unchanged.
        val code: String? = `in`.readString()
        return SubscriptionEvent.OrderResult.Success.PromoSuccess(
                action,
                code
        )
    }

    override fun newArray(size: Int): Array<SubscriptionEvent.OrderResult.Success.PromoSuccess?> {
        return arrayOfNulls(size)
    }
}
