/*
 * A no-argument callback that forwards each call to receiver.clearError().
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp

class OtpScreenClearErrorReference(private val receiver: OtpViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.clearError()
    }
}
