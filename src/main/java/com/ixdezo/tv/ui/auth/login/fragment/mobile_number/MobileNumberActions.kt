/*
 * Turns one user action on the mobile-number login screen into a no-argument callback that a
 * Compose click handler can hold, and forwards it to the view model. The payload is cast according
 * to type. A popup payload clears the popup from state and may route to QR-code login. An error
 * payload decides which view model step runs, and some steps run in the view model's coroutine
 * scope.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorTypeUi
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import otpstate.OtpPopupData as LoginPopup

// Type 0 handles a click on the login popup, any other type handles an OTP error action.
internal class MobileNumberActions(private val viewModel: MobileNumberViewModel, private val payload: Any, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val popup = payload as LoginPopup
                // The popup is cleared before any navigation, and the screen only shows the dialog
                // while state.popup is non-null.
                viewModel.state.update { it.copy(popup = null) }
                if (popup.opensQrCodeLogin) {
                    viewModel.navigateToQrCodeLogin()
                }
            }
            else -> {
                // If the payload is not of the class its type expects, the cast throws
                // ClassCastException.
                when (payload as OtpErrorTypeUi) {
                    OtpErrorTypeUi.CpiFailureError, OtpErrorTypeUi.CpiRejectError, OtpErrorTypeUi.ExceededSmsCount -> {
                        // These steps are launched in viewModelScope, so they end when the view
                        // model is cleared and do not block the click.
                        viewModel.viewModelScope.launch {
                            viewModel.exitOtpFlow()
                        }
                    }
                    OtpErrorTypeUi.ExceededSmsTime -> {
                        viewModel.onExceededSmsTime()
                    }
                    OtpErrorTypeUi.IllegalMsisdnFormatError -> {
                        viewModel.viewModelScope.launch {
                            viewModel.clearMobileNumber()
                        }
                    }
                    OtpErrorTypeUi.None -> {
                    }
                }
            }
        }
    }
}
