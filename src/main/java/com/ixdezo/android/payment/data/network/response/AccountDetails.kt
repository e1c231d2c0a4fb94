/*
 * Holds the card type, masked card and optional expiration of a saved account, parsed by Gson.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

data class AccountDetails(
    @SerializedName("cardType")
    val cardType: String,
    @SerializedName("cardExpiration")
    val cardExpiration: String?,
    @SerializedName("card")
    val cardMask: String
)
