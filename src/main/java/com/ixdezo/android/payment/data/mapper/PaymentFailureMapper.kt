/*
 * Translates a backend error code into a PaymentFailure: only the exact rate-limit code gets its
 * own subtype, and every other string, including an empty one, becomes Unknown(null).
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.domain.model.PaymentFailure

internal class PaymentFailureMapper : Mapper<String, PaymentFailure> {
    override fun mapSingle(input: String): PaymentFailure {
        return when (input) {
            "error.payment.creation.rate-limit" -> PaymentFailure.PortmonePurchaseTimeout()
            else -> PaymentFailure.Unknown(null)
        }
    }
}
