package com.ixdezo.tv.ui.auth.login.fragment.otp

import a2.r_2

import kotlinx.coroutines.delay

suspend fun OtpScreenFocusDelay(focusRequester: r_2) {
    // Waits 300 ms before requesting focus. If the coroutine is cancelled during the wait, the
    // request never happens.
    delay(300L)
    focusRequester.requestFocus()
}
