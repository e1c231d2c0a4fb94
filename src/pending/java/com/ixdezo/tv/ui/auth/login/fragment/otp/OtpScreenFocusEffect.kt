package com.ixdezo.tv.ui.auth.login.fragment.otp

import a2.r_2

import otpui.FocusEventCollector

suspend fun OtpScreenFocusEffect(
    viewModel: OtpViewModel,
    focusRequester: r_2,
) {
    // Suspends while collecting and returns only when the flow completes or the coroutine is
    // cancelled.
    viewModel.focusEventFlow.collect(FocusEventCollector(focusRequester, 0))
}
