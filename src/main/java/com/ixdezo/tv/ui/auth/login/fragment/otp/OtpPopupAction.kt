/*
 * A popup button callback: it always dismisses the popup first, then navigates to QR code login
 * only if popup.opensQrCodeLogin is set.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp

import otpstate.OtpPopupData as OtpPopup

class OtpPopupAction(val viewModel: OtpViewModel, val popup: OtpPopup) :
    Function0<Any?> {
    override fun invoke() {
        val viewModel = viewModel
        val popup = popup
        viewModel.dismissPopup()
        if (popup.opensQrCodeLogin) {
            viewModel.navigateToQrCodeLogin()
        }
    }
}
