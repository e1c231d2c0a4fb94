/*
 * Gson request body for a payment, naming each field explicitly in JSON.
 */
package com.ixdezo.android.payment.data.network.request

import com.ixdezo.android.payment.data.network.response.Amount
import com.google.gson.annotations.SerializedName as JsonAlias

data class NetworkPaymentRequest(
    @field:JsonAlias("paymentSystem") val paymentSystem: String,
    @field:JsonAlias("paymentMethod") val paymentMethod: String,
    @field:JsonAlias("order") val order: String,
    @field:JsonAlias("amount") val amount: Amount,
    @field:JsonAlias("is3ds") val is3ds: Boolean = true,
    @field:JsonAlias("redirectUrl") val redirectUrl: String? = null
) {
    /**
     * Extra JSON keys added outside the data class; paymentAccount is set for saved cards when the
     * request tree is built.
     */
    companion object {
        const val TOKEN_PAYMENT_ACCOUNT = "paymentAccount"
        const val TOKEN_GOOGLE_PAY = "token"
    }
}
