/*
 * Converts payment responses into the web and card payment-data models, parsing the status string
 * with Status.fromString in both.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.PaymentDataResponse
import com.ixdezo.android.payment.domain.model.Status
import models.CardPaymentData
import models.WebPaymentData

object PaymentDataMapper {
    class WebMapper : Mapper<PaymentDataResponse.Web, WebPaymentData> {
        override fun mapSingle(input: PaymentDataResponse.Web): WebPaymentData {
            // Web responses are read with a non-null amount, and the payment URL and encoded QR
            // image pass through unchanged.
            return WebPaymentData(
                paymentUUID = input.uuid,
                amount = input.amount.amountCount,
                currency = input.amount.currency,
                merchant = input.merchant,
                status = Status.fromString(input.status),
                paymentUrl = input.paymentUrl,
                encodedImageQrCode = input.qrCode
            )
        }
    }

    class CardMapper : Mapper<PaymentDataResponse.Data, CardPaymentData> {
        override fun mapSingle(input: PaymentDataResponse.Data): CardPaymentData {
            // Card data may lack an amount: a null amount gives amount -1f and currency "", so a
            // response without an amount maps to (-1.0, "") rather than failing.
            return CardPaymentData(
                paymentUUID = input.uuid,
                amount = input.amount?.amountCount ?: -1f,
                currency = input.amount?.currency ?: "",
                merchant = input.merchant,
                status = Status.fromString(input.status)
            )
        }
    }
}
