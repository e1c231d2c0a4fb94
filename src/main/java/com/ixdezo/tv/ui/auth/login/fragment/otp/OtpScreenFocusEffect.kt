package com.ixdezo.tv.ui.auth.login.fragment.otp

import a2.r_2
import kotlinx.coroutines.CoroutineScope

import otpui.FocusEventCollector

suspend fun OtpScreenFocusEffect(
    viewModel: OtpViewModel,
    focusRequester: r_2,
) {
    // Suspends while collecting and returns only when the flow completes or the coroutine is
    // cancelled.
    viewModel.focusEventFlow.collect(FocusEventCollector(focusRequester, 0))
}

/** The block the OTP screen's focus effect launches (its Java body keys it on Unit). */
fun otpScreenFocusEffectBlock(viewModel: OtpViewModel, focusRequester: r_2): suspend CoroutineScope.() -> Unit = {
    OtpScreenFocusEffect(viewModel, focusRequester)
}

/** The block the OTP screen's first effect launches: [OtpScreenFocusDelay] on the code field. */
fun otpScreenFocusDelayBlock(focusRequester: r_2): suspend CoroutineScope.() -> Unit = {
    OtpScreenFocusDelay(focusRequester)
}
