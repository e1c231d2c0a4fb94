/*
 * Converts payment responses into result models for Google Pay and card flows, parsing the status
 * string with Status.fromString.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.PaymentDataResponse
import com.ixdezo.android.payment.domain.model.Status
import app.payment2.CardResult
import app.payment2.GPay

object PaymentResultMapper {

    class GPayMapper : Mapper<PaymentDataResponse.GPay, GPay> {
        override fun mapSingle(input: PaymentDataResponse.GPay): GPay {
            // Google Pay results always start with an empty, mutable attribute map.
            return GPay(
                paymentUUID = input.uuid,
                amount = input.amount.amountCount,
                currency = input.amount.currency,
                status = Status.fromString(input.status),
                reason = input.reason,
                additionalAttribute = hashMapOf()
            )
        }
    }

    class CardMapper : Mapper<PaymentDataResponse.Data, CardResult> {
        override fun mapSingle(input: PaymentDataResponse.Data): CardResult {
            // The 3-D Secure link comes from actionMPI only when isNeed3DS is exactly "Y"; any
            // other value, such as "N", "y" or null, uses tdsUrl instead.
            val acsUrl =
                if (input.isNeed3DS == "Y") input.actionMPI else input.tdsUrl
            return CardResult(
                status = Status.fromString(input.status),
                paymentUUID = input.uuid,
                reason = input.reason,
                link3DSecure = acsUrl
            )
        }
    }
}
