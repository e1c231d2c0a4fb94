package com.selletix.feature.tv.qrcode.api

import android.graphics.Bitmap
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
}
