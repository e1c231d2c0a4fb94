/*
 * Replaces the value of the dialog's qrBitmapFlow with each emitted bitmap, including null,
 * ignoring the previous value.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo

import android.graphics.Bitmap
import kotlinx.coroutines.flow.update

internal class QrBitmapCollector(private val dialog: SuperPowerState2Dialog) {

    suspend fun invokeSuspend(bitmap: Bitmap?) {
        dialog.qrBitmapFlow.update { bitmap }
    }
}
