/*
 * Holds a money sum as a Float together with its currency string.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("amount")
    val amountCount: Float,
    @SerializedName("currency")
    val currency: String
)
