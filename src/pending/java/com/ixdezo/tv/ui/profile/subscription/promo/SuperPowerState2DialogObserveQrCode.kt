/*
 * Requests QR generation each time the dialog's view lifecycle reaches STARTED.
 */
package com.ixdezo.tv.ui.profile.subscription.promo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * repeatOnLifecycle suspends the caller until the view lifecycle is destroyed.
 */
internal suspend fun SuperPowerState2Dialog.observeQrCode() =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        withContext(Dispatchers.IO) {
            generateQRCode()
        }
    }
