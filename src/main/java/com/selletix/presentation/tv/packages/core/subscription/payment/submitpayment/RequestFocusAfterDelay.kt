/*
 * Yields once so that other queued coroutines run first, then requests focus and swallows any
 * exception the request throws.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment

import kotlinx.coroutines.yield as awaitPause
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

internal suspend fun FocusRequesterHandle.requestFocusAfterDelay() {
    awaitPause()
    // Errors from the focus request are ignored
    runCatching {
        requestFocus()
    }
}
