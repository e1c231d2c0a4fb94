/*
 * Carries a QR code's content as one string.
 */
package app.payment.qr

data class PaymentQrResult(
    val qrCodeContent: String
)
