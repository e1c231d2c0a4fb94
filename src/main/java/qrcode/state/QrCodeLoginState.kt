/*
 * Holds the QR login screen state: code, link, optional bitmap, loading and error flags.
 */
package qrcode.state

import android.graphics.Bitmap
import com.ixdezo.android.domain.exception.General

data class QrCodeLoginState(
    val code: String,
    val link: String,
    val qrCodeBitmap: Bitmap?,
    val isLoading: Boolean,
    val isError: Boolean,
    val serverError: General.ServerError?
)
