/*
 * Acts as the click callback for the auth type chooser and turns each ChooseAuthType into a next
 * step: two types navigate straight to a login destination, while QR code goes through the
 * fragment's view model instead.
 */
package com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type

import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import app.login2.LoginByMobileNumber
import app.login2.LoginTransaction
import dispatch.DefaultUriSource

class ChooseAuthTypeSelectionHandler(
    private val fragment: ChooseAuthTypeFragment
) : (ChooseAuthType) -> Unit {

    override fun invoke(chosenAuthType: ChooseAuthType) {
        when (chosenAuthType) {
            ChooseAuthType.MOBILE_NUMBER -> fragment.authNavigationHolder.navigateToDestination(
                LoginByMobileNumber(DefaultUriSource.INSTANCE)
            )

            ChooseAuthType.PERSONAL_ACCOUNT -> fragment.authNavigationHolder.navigateToDestination(LoginTransaction)
            // Nothing navigates here; this only starts the QR code request.
            ChooseAuthType.QR_CODE -> fragment.viewModel.getQrCodeData()
        }
    }
}
