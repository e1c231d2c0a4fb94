package tv.oneplusone.qr_code.config

/** The size, in pixels, of the QR codes the QR-code screens render. */
data class QrCodeConfig(val qrCodeSize: Int)
