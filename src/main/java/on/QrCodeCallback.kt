package on

import android.os.Bundle

/** Receives the action a QR code or payment result screen reports, with the data it carries. */
interface QrCodeCallback {
    fun onAction(action: String, data: Bundle)
}
