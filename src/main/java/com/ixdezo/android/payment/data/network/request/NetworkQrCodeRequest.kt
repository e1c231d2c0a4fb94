package com.ixdezo.android.payment.data.network.request

import com.google.gson.annotations.SerializedName as JsonAlias

/**
 * Request body for a QR code payment. Promotion and campaign may be null, and the image size is
 * given as width and height.
 */
data class NetworkQrCodeRequest(
    @field:JsonAlias("paymentSystem")
    val paymentSystem: String,
    @field:JsonAlias("paymentMethod")
    val paymentMethod: String,
    @field:JsonAlias("productId")
    val productId: String,
    @field:JsonAlias("promotionId")
    val promotionId: String?,
    @field:JsonAlias("campaignId")
    val campaignId: String?,
    @field:JsonAlias("qrCodeUrl")
    val qrCodeUrl: String,
    @field:JsonAlias("qrCodeWidth")
    val qrCodeWidth: Int,
    @field:JsonAlias("qrCodeHeight")
    val qrCodeHeight: Int,
)
