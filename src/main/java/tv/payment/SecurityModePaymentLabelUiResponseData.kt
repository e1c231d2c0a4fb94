/*
 * Pairs label text with a color int; default is empty text on white.
 */
package tv.payment

import android.graphics.Color

data class SecurityModePaymentLabelUiResponseData(val text: String, val color: Int) {
    companion object {
        val default: SecurityModePaymentLabelUiResponseData =
            SecurityModePaymentLabelUiResponseData("", Color.WHITE)
    }
}
