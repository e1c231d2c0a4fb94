package com.ixdezo.tv.ui.auth.login.fragment.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun OtpScreenTimerEffect(
    model: OtpViewModel,
    scope: CoroutineScope,
) {
    // Runs in the given scope, so cancelling that scope before the launch runs skips the start.
    scope.launch {
        OtpScreenStartTimerEffect(model)
    }
}

/** The block the OTP screen's timer effect launches: [OtpScreenTimerEffect] in the screen's scope. */
fun otpScreenTimerEffectBlock(scope: CoroutineScope, model: OtpViewModel): suspend CoroutineScope.() -> Unit = {
    OtpScreenTimerEffect(model, scope)
}
