/*
 * Starts a coroutine in the receiver scope that hides the software keyboard when a controller is
 * provided. It then requests focus on the given FocusRequester, in that order.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
internal fun CoroutineScope.launchOtpScreenEffect(
    focusRequester: SoftwareKeyboardController?,
    focusRequesterHandle: FocusRequester,
) {
    launch {
        focusRequester?.hide()
        focusRequesterHandle.requestFocus()
    }
}
