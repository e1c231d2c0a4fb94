/*
 * Describes one saved payment account, with its card fields nested under the JSON key "details".
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the JSON key in its annotation, so the Kotlin names can differ from
 * the keys.
 */
data class PaymentAccountResponse(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("paymentSystem")
    val paymentSystem: String,
    @SerializedName("details")
    val accountDetails: AccountDetails,
    @SerializedName("defaultAccount")
    val defaultAccount: Boolean,
    @SerializedName("createdDate")
    val createdDate: String?
)
