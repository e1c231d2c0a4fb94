/*
 * Gets the content of a payment QR code from the payment API and returns it as a PaymentQrResult.
 * generateQrCode copies the request into a ProductRequest, picks a payment method class by the
 * method's name and sends both through getQrCodeRedirect. It then awaits the Rx response mapped by
 * QrCodeMapper and either returns the QR content or throws.
 */
package com.selletix.feature.tv.qrcode.api

import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.payment.data.mapper.QrCodeMapper
import com.ixdezo.android.payment.data.network.mapDomain
import com.ixdezo.android.payment.data.network.request.toNetworkRequest
import kotlinx.coroutines.rx2.await
import payment.CardPaymentMethod as CardPaymentRequest
import payment.OtherPaymentMethod as GenericPaymentRequest
import payment.GooglePayPaymentMethod as GooglePayRequest
import app.payment2.ProductRequest
import app.payment.ErrorResponse2
import payment.PaymentApiProvider
import app.payment.PaymentSuccess
import app.payment.qr.PaymentQrMethod
import app.payment.qr.PaymentQrRequest
import app.payment.qr.PaymentQrResult
import app.payment2.QrCodeData

class PaymentQrGenerator(
    private val apiProvider: PaymentApiProvider
) {
    suspend fun generateQrCode(
        request: PaymentQrRequest,
        method: PaymentQrMethod
    ): PaymentQrResult {
        val productRequest = with(request) {
            ProductRequest(
                productId = productId,
                promotionId = promotionId,
                campaignId = campaignId,
                qrCodeUrl = qrCodeUrl,
                qrCodeWidth = qrCodeWidth,
                qrCodeHeight = qrCodeHeight
            )
        }
        val paymentMethod = with(method) {
            // Only the exact names "googlePay" and "card" get their own request types; any other
            // name, including an empty one, is passed unchanged in a generic request.
            when (name) {
                "googlePay" -> GooglePayRequest("googlePay", paymentSystem)
                "card" -> CardPaymentRequest("card", paymentSystem)
                else -> GenericPaymentRequest(name, paymentSystem)
            }
        }
        val response = apiProvider.service().getQrCodeRedirect(productRequest.toNetworkRequest(paymentMethod))
        // A success must carry QrCodeData, or the cast throws; an error response becomes
        // UnknownServerError with its message, or with an empty message when that is null.
        return when(val result = response.mapDomain(QrCodeMapper()).await()) {
            is PaymentSuccess -> PaymentQrResult((result.data as QrCodeData).qrCodeContent)
            is ErrorResponse2 -> throw RemoteServerError.UnknownServerError(result.errorMessage.orEmpty())
        }
    }
}
