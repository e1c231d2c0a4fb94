/*
 * Wraps the repository's login calls by token, phone code, contract and QR, running each call on
 * the injected dispatcher. On a successful result it clears the three local stores and then logs a
 * login event. Contract login also saves the contract number after that clearing, so the saved
 * value survives. QR confirmation clears the stores but logs no event. QR generation runs on
 * Dispatchers.IO and reports its outcome through callbacks rather than returning the result.
 */
package com.ixdezo.tv.usecase

import analytics2.AnalyticsLogger
import app.auth2.AuthRepository
import app.payment2.QrCodeData
import authdialog.AuthRightSideDialogDataStore
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.packages.core.subscription.promo.catfish.data_store.PromoCatfishBannerDataStoreImpl
import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.android.domain.model.login.Otp
import com.ixdezo.android.domain.model.login.OtpAuthUserData
import com.ixdezo.android.domain.model.login.Token
import com.ixdezo.android.domain.model.login.TokenAuthUserData
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import com.ixdezo.tv.ui.auth.login.utils.data_store.proto_data_store.AuthRightSideDialogDataStoreImpl
import kotlinx.coroutines.CoroutineDispatcher
import data.store.DataStoreKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger2 as Logger

class AuthInteractor internal constructor(
    private val authDataStore: AuthDataStoreImpl,
    val preferences: AuthRepository,
    private val protoDataStore: AuthRightSideDialogDataStore,
    private val catfishDataStore: PromoCatfishBannerDataStoreImpl,
    private val sessionManager: AnalyticsLogger,
    val dispatcher: CoroutineDispatcher
) {

    suspend fun clearAllDataStores() {
        authDataStore.clearAll()
        (protoDataStore as AuthRightSideDialogDataStoreImpl).clearAll()
        catfishDataStore.clearLastShowTime()
    }

    suspend fun logLogin() {
        // Sets the global log sender before the debug line, and nothing here resets it afterwards.
        Logger.setLogSender(LogSenderType.KIBANA)
        Logger.debug("LOGIN_EVENT")
        withContext(dispatcher) {
            sessionManager.sendEvent(LoginEvent)
        }
    }

    suspend fun loginByToken(
        tenantId: String,
        token: String
    ) = withContext(dispatcher) {
        // Only a NetworkResult.Success triggers the clearing and logging below; any other result
        // is returned unchanged.
        preferences.loginByToken(TokenAuthUserData(tenantId, Token(token)))
    }.also { result ->
        if (result is NetworkResult.Success<*>) {
            clearAllDataStores()
            logLogin()
        }
    }

    suspend fun loginByPhone(
        phoneNumber: String,
        otpCode: String
    ) = withContext(dispatcher) {
        preferences.loginByPhone(OtpAuthUserData("", phoneNumber, Otp(otpCode)))
    }.also { result ->
        if (result is NetworkResult.Success<*>) {
            clearAllDataStores()
            logLogin()
        }
    }

    suspend fun loginByContract(
        contractNumber: String,
        pinCode: String
    ) = withContext(dispatcher) {
        preferences.loginByContract(contractNumber, pinCode)
    }.also { result ->
        if (result is NetworkResult.Success<*>) {
            clearAllDataStores()
            // Saved after clearAllDataStores, because clearing after the save could wipe the
            // account name again.
            authDataStore.save(DataStoreKeys.ACCOUNT_NAME, contractNumber)
            logLogin()
        }
    }

    suspend fun confirmLoginByQr() = withContext(dispatcher) {
        preferences.confirmLoginByQr()
    }.also { result ->
        if (result is NetworkResult.Success<*>) clearAllDataStores()
    }

    suspend fun generateQrCode(onSuccess: () -> Unit, onFailure: () -> Unit) {
        withContext(Dispatchers.IO) {
            when (val response = preferences.generateQrCode()) {
                is NetworkResult.Success<*> -> {
                    // The response data is cast to QrCodeData, and both values are stored before
                    // onSuccess runs so the callback can read them.
                    authDataStore.save(DataStoreKeys.QR_CODE_LINK, (response.data as QrCodeData).qrCodeContent)
                    authDataStore.save(DataStoreKeys.CODE, (response.data as QrCodeData).encodeQrCode)
                    onSuccess()
                }

                is NetworkResult.Error<*>, is NetworkResult.Exception<*> -> {
                    // Any failure clears the stored QR data before onFailure runs; both callbacks
                    // are invoked on the IO dispatcher.
                    authDataStore.clearQrData()
                    onFailure()
                }
            }
        }
    }

    /**
     * Passes straight to the repository and returns its result, without clearing stores or
     * logging.
     */
    suspend fun requestCallback(callbackId: String) = withContext(dispatcher) {
        preferences.requestCallback(callbackId)
    }

    suspend fun updateProfile() = withContext(dispatcher) {
        preferences.updateProfile()
    }
}
