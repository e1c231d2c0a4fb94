/*
 * Builds a QR code flow from the dialog's qrCodeData with fixed arguments and starts collecting it
 * into qrBitmapFlow; the collection lives in the dialog's lifecycleScope, not the caller's
 * coroutine, and the launched Job is returned at once.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class QrCodeRequestCoroutine(private val dialog: SuperPowerState2Dialog) {

    fun invokeSuspend(): Any? {
        val upstreamFlow = dialog.qrCodeData.generateQrCode(
            1000,
            "https://promo-link.example/8ZC8"
        )

        return upstreamFlow.onEach(QrBitmapCollector(dialog)::invokeSuspend).launchIn(dialog.lifecycleScope)
    }
}
