/*
 * QR payment request: product, optional promotion and campaign, QR URL and pixel size.
 */
package app.payment.qr

data class PaymentQrRequest(
    val productId: String,
    val promotionId: String?,
    val campaignId: String?,
    val qrCodeUrl: String,
    val qrCodeWidth: Int,
    val qrCodeHeight: Int
)
