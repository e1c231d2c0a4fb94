/*
 * Converts an available payment system into PaymentSystem2, turning each method name into a typed
 * method object tagged with the system name.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.PaymentSystemResponse
import payment.CardPaymentMethod
import payment.GooglePayPaymentMethod
import payment.OtherPaymentMethod
import app.payment2.PaymentSystem2

internal class PaymentSystemMapper : Mapper<PaymentSystemResponse, PaymentSystem2> {
    override fun mapSingle(input: PaymentSystemResponse): PaymentSystem2 {
        return PaymentSystem2(
            name = input.name,
            paymentMethods = ArrayList<Any>(input.paymentMethods.map {
                // Only "googlePay" and "card" survive: other names become OtherPaymentMethod and
                // are filtered out, so ["card", "wallet", "googlePay"] yields the card method,
                // then Google Pay.
                when (it) {
                    "googlePay" -> GooglePayPaymentMethod(it, input.name)
                    "card" -> CardPaymentMethod(it, input.name)
                    else -> OtherPaymentMethod(it, input.name)
                }
            }.filterNot {
                it is OtherPaymentMethod
            })
        )
    }
}
