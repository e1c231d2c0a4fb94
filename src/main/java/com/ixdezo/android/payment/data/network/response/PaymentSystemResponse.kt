/*
 * Names a payment system, its merchant and the payment methods it offers.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

data class PaymentSystemResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("paymentMethods")
    val paymentMethods: List<String>,
    @SerializedName("merchant")
    val merchant: String
)
