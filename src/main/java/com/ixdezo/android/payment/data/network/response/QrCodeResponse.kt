/*
 * Holds the QR code string from "qrCode" and the optional "qrBody" content.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

data class QrCodeResponse(
    @SerializedName("qrCode")
    val encodedQrCode: String,
    @SerializedName("qrBody")
    val qrCodeContent: String?
)
