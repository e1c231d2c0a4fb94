package com.ixdezo.tv.ui.auth.login.fragment.otp

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

import otpui.FocusEventCollector

suspend fun OtpScreenFocusEffect(
    viewModel: OtpViewModel,
    focusRequester: FocusRequester,
) {
    // Suspends while collecting and returns only when the flow completes or the coroutine is
    // cancelled.
    viewModel.focusEventFlow.collect(FocusEventCollector(focusRequester, 0))
}

/** The block the OTP screen's focus effect launches (its Java body keys it on Unit). */
fun otpScreenFocusEffectBlock(viewModel: OtpViewModel, focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    OtpScreenFocusEffect(viewModel, focusRequester)
}

/** The block the OTP screen's first effect launches: [OtpScreenFocusDelay] on the code field. */
fun otpScreenFocusDelayBlock(focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    OtpScreenFocusDelay(focusRequester)
}
