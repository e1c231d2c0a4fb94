package com.ixdezo.tv.usecase

import app.vast.model.AnalyticsEvent
import com.lordeLio.network.handle_api.NetworkResult
import com.ixdezo.android.domain.model.login.OtpAuthUserData
import com.ixdezo.android.domain.model.login.TokenAuthUserData
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import data.store.DataStoreKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth2.AuthRepository

class AuthInteractor(
    private val authDataStore: AuthDataStoreImpl,
    private val repository: AuthRepository,
    private val sessionManager: SessionManager
) {

    suspend fun requestCallback(phoneNumber: String) =
        withContext(Dispatchers.IO) {
            repository.requestCallback(phoneNumber)
        }

    suspend fun loginByContract(contractNumber: String, password: String) = run {
        val result = withContext(Dispatchers.IO) {
            repository.loginByContract(contractNumber, password)
        }
        // QR data is cleared and the login is tracked whatever the result, even an error.
        authDataStore.clearQrData()
        logLogin()
        result
    }

    suspend fun requestOtp(phoneNumber: String) =
        withContext(Dispatchers.IO) {
            repository.requestOtp(phoneNumber, null)
        }

    suspend fun loginByPhone(phoneNumber: String, otpCode: String) = run {
        val userData = OtpAuthUserData(phoneNumber, otpCode)
        val result = withContext(Dispatchers.IO) {
            repository.loginByPhone(userData)
        }
        authDataStore.clearQrData()
        logLogin()
        result
    }

    suspend fun loginByToken(userId: String, token: String) = run {
        val userData = TokenAuthUserData(userId, token)
        val result = withContext(Dispatchers.IO) {
            repository.loginByToken(userData)
        }
        authDataStore.clearQrData()
        logLogin()
        result
    }

    suspend fun confirmLoginByQr() = run {
        val result = withContext(Dispatchers.IO) {
            repository.confirmLoginByQr()
        }
        // Unlike the other logins, tracking happens only on a successful confirmation.
        if (result is NetworkResult.Success) {
            logLogin()
        }
        result
    }

    suspend fun updateProfile() = withContext(Dispatchers.IO) {
        // A successful profile refresh also counts as a login for analytics.
        repository.updateProfile().also {
            if (it is NetworkResult.Success) {
                logLogin()
            }
        }
    }

    /**
     * onSuccess and onFailure run inside the IO context, not on the caller's dispatcher, so any UI
     * work in them must switch threads itself.
     */
    suspend fun generateQrCode(onSuccess: () -> Unit, onFailure: () -> Unit) {
        withContext(Dispatchers.IO) {
            when (val response = repository.generateQrCode()) {
                is NetworkResult.Success -> {
                    authDataStore.save(DataStoreKeys.qrLink, response.data.qrLink)
                    authDataStore.save(DataStoreKeys.confirmationCode, response.data.confirmationCode)
                    onSuccess()
                }

                is NetworkResult.Error, is NetworkResult.Exception -> {
                    authDataStore.clearQrData()
                    onFailure()
                }
            }
        }
    }

    /**
     * Runs on the caller's context; clears QR data, then user data, then settings.
     */
    suspend fun clearAllDataStores() {
        authDataStore.clearQrData()
        authDataStore.clearUserData()
        authDataStore.clearSettings()
    }

    /**
     * Switches to IO itself, so callers on any dispatcher can use it.
     */
    suspend fun logLogin() {
        withContext(Dispatchers.IO) {
            sessionManager.track(AnalyticsEvent("login_success"))
        }
    }
}
