/*
 * Renders qrText with the given QRGenerator at the fixed IMAGE_SIZE and emits the result, which
 * may be null, into a caller-supplied flow collector.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.webqr

import android.graphics.Bitmap
import com.selletix.feature.tv.qrcode.api.QRGenerator
import kotlinx.coroutines.flow.FlowCollector

internal class GenerateBitmapBlock(
    private val generator: QRGenerator,
    private val qrText: String
) {
    suspend fun emitBitmap(collector: FlowCollector<Bitmap?>) {
        val bitmap = generator.createBitmap(IMAGE_SIZE, qrText)
        collector.emit(bitmap)
    }

    private companion object {
        const val IMAGE_SIZE = 1000
    }
}
