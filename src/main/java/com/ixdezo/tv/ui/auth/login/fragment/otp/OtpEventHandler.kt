/*
 * Turns each OtpEvent into OtpViewModel changes. A code edit may update the code and log in, a
 * submit logs in, and a resend clears the code and requests a new one-time password.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp

import android.text.TextUtils

import authevent.CodeChanged
import authevent.OtpEvent
import authevent.ResendCode
import authevent.SubmitCode

import kotlinx.coroutines.flow.update

class OtpEventHandler(val viewModel: OtpViewModel) :
    Function1<OtpEvent, Unit> {
    override fun invoke(event: OtpEvent) {
        val viewModel = viewModel
        when (event) {
            is CodeChanged -> {
                val value = event.value
                val state = viewModel.state
                // An edit is kept only when the model is not loading, the value differs from the
                // stored code, is all digits and is at most 4 characters long. "12a" and "12345"
                // are dropped, and reaching "1234" calls login.
                if (!state.value.isLoading &&
                    state.value.code != value &&
                    TextUtils.isDigitsOnly(value) && value.length <= 4
                ) {
                    state.update { it.copy(code = value) }
                    if (state.value.code.length == 4) {
                        viewModel.login()
                    }
                }
            }
            is SubmitCode -> {
                if (!viewModel.readonlyState.value.isLoading) {
                    viewModel.login()
                }
            }
            is ResendCode -> {
                // This runs even while loading, and the code is cleared before the new request.
                viewModel.state.update { it.copy(code = "") }
                viewModel.requestOneTimePassword()
            }
        }
    }
}
