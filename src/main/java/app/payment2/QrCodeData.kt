/*
 * Pairs encoded QR code data with its content; toString labels it Data.
 */
package app.payment2

data class QrCodeData (
    val encodeQrCode: String,
    val qrCodeContent: String,
) {
    override fun toString(): String = "Data(encodeQrCode=$encodeQrCode, qrCodeContent=$qrCodeContent)"
}
