/*
 * Gson request model for a QR code payment, plus an extension that fills it from a ProductRequest
 * and a PaymentMethod and returns it as a JSON RequestBody.
 */
package com.ixdezo.android.payment.data.network.request

import com.google.gson.annotations.SerializedName as JsonAlias
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import payment.PaymentMethod
import app.payment2.ProductRequest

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

// Builds the QR code request and serializes it as a JSON request body.
fun ProductRequest.toNetworkRequest(paymentMethod: PaymentMethod): RequestBody {
    /**
     * Payment system and method come from the chosen PaymentMethod; the product, promotion,
     * campaign and QR size fields come from the ProductRequest.
     */
    val request = NetworkQrCodeRequest(
        paymentSystem = paymentMethod.paymentSystem,
        paymentMethod = paymentMethod.paymentMethod,
        productId = productId,
        promotionId = promotionId,
        campaignId = campaignId,
        qrCodeUrl = qrCodeUrl,
        qrCodeWidth = qrCodeWidth,
        qrCodeHeight = qrCodeHeight
    )
    /**
     * Gson skips null fields by default, so a missing promotionId or campaignId is left out of the
     * JSON rather than sent as null.
     */
    return Gson().toJson(request).toRequestBody("application/json".toMediaType())
}
