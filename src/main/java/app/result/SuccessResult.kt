/*
 * Success case of QrResult holding a Bitmap; toString prints as Success(qrCode=...).
 */
package app.result

import android.graphics.Bitmap

data class SuccessResult(
    val qrCode: Bitmap
) : QrResult {

    override fun toString(): String = "Success(qrCode=$qrCode)"
}
