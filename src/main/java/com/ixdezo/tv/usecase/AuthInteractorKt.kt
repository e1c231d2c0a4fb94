/*
 * Requests an SMS one-time password for the phone number on the interactor's dispatcher.
 */
package com.ixdezo.tv.usecase

import com.ixdezo.android.domain.model.login.OtpChannelType
import kotlinx.coroutines.withContext

suspend fun AuthInteractor.requestOtp(phoneNumber: String) =
    withContext(dispatcher) {
        preferences.requestOtp(phoneNumber, OtpChannelType.SMS())
    }
