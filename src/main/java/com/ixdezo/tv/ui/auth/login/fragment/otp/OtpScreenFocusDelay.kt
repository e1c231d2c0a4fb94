/*
 * Suspends for 300 ms in the caller's coroutine, then requests focus on focusRequester.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

suspend fun OtpScreenFocusDelay(focusRequester: FocusRequester) {
    delay(300L)
    focusRequester.requestFocus()
}
