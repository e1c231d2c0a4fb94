/*
 * Logs in with the stored error token and mobile number, then starts the profile load at once on
 * success; an invalid-credentials error opens a right-side dialog, and every other error or
 * exception shows the error tips.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account

import com.lordeLio.network.handle_api.NetworkResult
import com.ixdezo.android.domain.exception.LoginError
import app.login2.ErrorState
import app.login2.InvalidCredentialsDialog
import app.dispatch.StringBuilderUtils

internal suspend fun OtpWithMultipleAccountsViewModel.loginByToken() {
    val factory = authDataStore
    val navigation = authNavigation
    val interactor = loginUseCase

    val msisdn = factory.getMobileNumber()
    val phone = StringBuilderUtils.withCountryCode(msisdn, "38")
    val token = factory.getErrorToken()
    val result = interactor.loginByToken(phone, token)

    when (result) {
        is NetworkResult.Success -> {
            // A zero delay makes requestUserData start updateProfile without waiting; it still
            // returns early if a load is already running.
            requestUserData(0L)
        }

        is NetworkResult.Error -> {

            if (result.failure is LoginError.InvalidCredentialsError) {
                navigation.showRightSideDialog(InvalidCredentialsDialog)
            } else {
                navigation.showTips(ErrorState)
            }
        }

        is NetworkResult.Exception -> {
            navigation.showTips(ErrorState)
        }
    }
}
