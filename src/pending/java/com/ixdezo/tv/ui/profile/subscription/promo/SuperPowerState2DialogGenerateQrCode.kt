/*
 * Generates a QR bitmap for a fixed deep link and stores it in the dialog's qrCodeBitmap state,
 * collecting the generator's flow in the dialog's lifecycleScope.
 */
package com.ixdezo.tv.ui.profile.subscription.promo

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Each emitted bitmap replaces the stored one; the returned Job is the running collection.
 */
internal fun SuperPowerState2Dialog.generateQRCode() = qrCodeGenerator
    .generate("https://deeplink.example/8ZC8")
    .onEach { bitmap -> storeQrBitmap(bitmap) }
    .launchIn(lifecycleScope)

private suspend fun SuperPowerState2Dialog.storeQrBitmap(bitmap: Bitmap) =
    qrCodeBitmap.update { bitmap }
