/*
 * Runs the QR code request on the IO dispatcher and returns when that block returns; the request
 * does not suspend, because it only starts a collection and hands back its Job.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnViewCreatedInnerCoroutine(
    private val dialog: SuperPowerState2Dialog,
) {

    /**
     * Inner coroutine:
     * ```
     * withContext(Dispatchers.IO) { <QR code request> }
     * ```
     */
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            QrCodeRequestCoroutine(dialog).invokeSuspend()
        }
    }
}
