package com.selletix.feature.tv.qrcode.api

import android.graphics.Bitmap
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QRGenerator {
    fun generateBitmap(
        text: String,
        size: Int
    ): Flow<Bitmap> = flow {
        // Rendering happens lazily, once per collection of the returned flow.
        emit(render(size, text))
    }

    fun createBitmap(size: Int, text: String): Bitmap = render(size, text)

    /**
     * The QR code of [text] for the QR code screens (QRCodeScreenType), 700 px square as their
     * other version draws it, rendered when the single is subscribed to.
     */
    fun generateQrCodeByText(text: String): Single<Bitmap> = Single.fromCallable { render(700, text) }
}
