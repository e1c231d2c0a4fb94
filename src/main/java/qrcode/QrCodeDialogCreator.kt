package qrcode

import tv.oneplusone.qr_code.models.QrCodeNavigationType
import tv.oneplusone.ui.tv.qr.code.ui.BaseQrCodeComposeDialogFragment

/**
 * Builds the QR code dialog shown for a navigation type.
 */
interface QrCodeDialogCreator {
    fun createDialog(type: QrCodeNavigationType): BaseQrCodeComposeDialogFragment
}
