/*
 * Holds a product request's ids plus the QR code URL and size; toString labels its output Request.
 */
package app.payment2

data class ProductRequest(
        val productId: String,
        val promotionId: String?,
        val campaignId: String?,
        val qrCodeUrl: String,
        val qrCodeWidth: Int,
        val qrCodeHeight: Int
) {
    override fun toString(): String =
            "Request(productId=$productId, promotionId=$promotionId, campaignId=$campaignId, qrCodeUrl=$qrCodeUrl, qrCodeWidth=$qrCodeWidth, qrCodeHeight=$qrCodeHeight)"
}
