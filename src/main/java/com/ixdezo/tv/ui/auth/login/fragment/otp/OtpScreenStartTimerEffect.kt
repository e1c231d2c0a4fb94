package com.ixdezo.tv.ui.auth.login.fragment.otp

/**
 * A plain, non-suspending call that starts the view model's timer through startTimer.
 */
fun OtpScreenStartTimerEffect(model: OtpViewModel) {
    model.startTimer()
}
