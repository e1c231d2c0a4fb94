/*
 * Drives a TV login screen where the user enters a mobile number: it loads a stored number into a
 * state flow at start, validates and formats the input, and asks AuthInteractor for a one-time
 * password. All screen data lives in one MutableStateFlow of MobileNumberState that every action
 * changes through update, while one-off signals go out on a shared flow. The result of the OTP
 * request becomes a popup in the state, an error dialog pushed through AuthNavigationHolder, a
 * field error, or navigation to the OTP step once the number is saved. Several error paths lead to
 * the QR code login through generateQrCode.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.mobile.MobileNumberState
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorTypeUi
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.otp.OtpErrorUi
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.OtpError
import com.ixdezo.tv.base.datastore.BasePreferenceDataStore as BaseDataStore
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import com.ixdezo.tv.usecase.AuthInteractor
import com.ixdezo.tv.usecase.requestOtp
import otpstate.OtpServerErrorMessage as GenericErrorKind
import otpstate.OtpCannotBeGeneratedMessage
import otpstate.OtpGenericErrorMessage as OtpErrorKind
import app.ui.util3.validateMobileNumber
import validationmapping.mapValidation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ph0.formatMobileNumber
import app.singleton.FocusChangedEvent
import app.singleton.OtpRequestSucceededEvent
import data.store.DataStoreKeys
import inputstate.InputState
import app.login2.OtpErrorDialog
import app.login2.OtpNavigationEvent
import app.login2.QrCodeLoginDestination
import app.login2.QrCodeLoginDialog

internal class MobileNumberViewModel(
    private val authDataStore: AuthDataStoreImpl,
    private val authNavigationHolder: AuthNavigationHolder,
    private val authInteractor: AuthInteractor,
) : ViewModel() {
    /**
     * Starts with an empty number, no popup and InputState.NONE; the stored number only arrives
     * once the init coroutine finishes.
     */
    val state = MutableStateFlow(MobileNumberState("", false, InputState.NONE, false, null))
    val stateFlow = state.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing collects eventsFlow is lost rather than
     * kept for a later collector.
     */
    val events = MutableSharedFlow<Any>()
    val eventsFlow = events.asSharedFlow()

    init {
        viewModelScope.launch { updateMobileNumber() }
    }

    private suspend fun updateMobileNumber() {
        // Reads the suspend store inside update, so this has to run from a coroutine, as init and
        // the clear paths do.
        state.update { it.copy(mobileNumber = authDataStore.getMobileNumber()) }
    }

    fun continueWithMobileNumber() {
        val number = state.value.mobileNumber.formatMobileNumber()
        // Any result other than VALID leaves the request unsent and puts that mapped result into
        // resError with isError set.
        val inputState = validateMobileNumber(number).mapValidation()
        if (inputState == InputState.VALID) {
            // Validation runs on the formatted number, and that same formatted number is what gets
            // the "38" prefix and is sent to the request.
            requestOneTimePassword("38" + number)
        } else {
            state.update { it.copy(isError = true, resError = inputState) }
        }
    }

    private fun requestOneTimePassword(mobileNumber: String) {
        viewModelScope.launch {
            // The loading flag stays on for every result branch and is cleared only after the
            // branch has set its popup, dialog or error.
            state.update { it.copy(isLoading = true) }
            val result = authInteractor.requestOtp(mobileNumber)
            when (result) {
                is NetworkResult.Success -> {
                    // The success event goes out before navigateToOtp starts its own coroutine to
                    // save the number and navigate.
                    events.emit(OtpRequestSucceededEvent)
                    navigateToOtp()
                }
                is NetworkResult.Error -> when (val error = result.failure) {
                    is General.ServerError -> {
                        // These three error types only set a popup in the state; the screen stays
                        // put until dismissPopup clears it.
                        state.update { it.copy(popup = GenericErrorKind) }
                    }
                    is OtpError.Unknown -> state.update { it.copy(popup = OtpErrorKind) }
                    is OtpError.OtpCannotBeGenerated -> state.update { it.copy(popup = OtpCannotBeGeneratedMessage) }
                    is OtpError -> {
                        // Only OtpError subtypes not matched above reach this mapping, which gives
                        // each its own OtpErrorTypeUi.
                        val otpError = when (error) {
                            is OtpError.Unknown, is OtpError.OtpCannotBeGenerated -> OtpErrorTypeUi.None
                            is OtpError.ExceededSmsCount -> OtpErrorTypeUi.ExceededSmsCount
                            is OtpError.ExceededSmsTime -> OtpErrorTypeUi.ExceededSmsTime
                            is OtpError.CpiFailureError -> OtpErrorTypeUi.CpiFailureError
                            is OtpError.CpiRejectError -> OtpErrorTypeUi.CpiRejectError
                            is OtpError.IllegalMsisdnFormatError -> OtpErrorTypeUi.IllegalMsisdnFormatError
                        }
                        // The dialog gets two callbacks: its action runs onOtpErrorAction with the
                        // mapped type, and its dismiss runs onErrorConsumed to clear the field
                        // error.
                        authNavigationHolder.navigateToDestination(
                            OtpErrorDialog(
                                OtpErrorUi(
                                    otpError,
                                    { onOtpErrorAction(otpError) },
                                    ::onErrorConsumed
                                )
                            )
                        )
                    }
                    else -> navigateToOtp()
                }
                is NetworkResult.Exception -> {
                    // A thrown exception is shown as a field error with InputState.ERROR, through
                    // the same fields a failed validation uses.
                    state.update { it.copy(isError = true, resError = InputState.ERROR) }
                }
            }
            state.update { it.copy(isLoading = false) }
        }
    }

    fun navigateToQrCodeLogin() {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            // Both navigation choices are passed as callbacks, so generateQrCode decides which one
            // runs; the loading flag is cleared only after it returns.
            authInteractor.generateQrCode(
                { authNavigationHolder.navigateToDestination(QrCodeLoginDestination) },
                { authNavigationHolder.showRightSideDialog(QrCodeLoginDialog) },
            )
            state.update { it.copy(isLoading = false) }
        }
    }

    fun navigateToOtp() {
        viewModelScope.launch {
            (authDataStore as BaseDataStore).saveValue(DataStoreKeys.MOBILE_NUMBER, state.value.mobileNumber)
            authNavigationHolder.navigateToDestination(OtpNavigationEvent)
        }
    }

    private fun onErrorConsumed() {
        viewModelScope.launch {
            state.update {
                it.copy(isError = false, resError = InputState.NONE)
            }
            // Emitted only after the error fields are reset, so collectors see the cleared state.
            events.emit(FocusChangedEvent)
        }
    }

    /** The coroutine block onErrorConsumed runs. */
    fun onErrorConsumedTask(): suspend CoroutineScope.() -> Unit = {
        state.update {
            it.copy(isError = false, resError = InputState.NONE)
        }
        events.emit(FocusChangedEvent)
    }

    fun onFocusChanged() {
        viewModelScope.launch {
            events.emit(FocusChangedEvent)
        }
    }

    private fun onOtpErrorAction(otpError: OtpErrorTypeUi) {
        // An illegal number format clears the stored number so the user can enter it again; every
        // other error type sends the user to the QR code login.
        if (otpError != OtpErrorTypeUi.IllegalMsisdnFormatError) {
            viewModelScope.launch {
                authInteractor.generateQrCode(
                    { authNavigationHolder.navigateToDestination(QrCodeLoginDestination) },
                    { authNavigationHolder.showRightSideDialog(QrCodeLoginDialog) },
                )
            }
        } else {
            // Drop the stored number and reload it into the state
            viewModelScope.launch {
                authDataStore.clearMobileNumber()
                updateMobileNumber()
            }
        }
    }

    /** Closes the login popup without acting on it. */
    fun dismissPopup() {
        // Setting popup back to null is the only way a popup set by the OTP request is cleared.
        state.update { it.copy(popup = null) }
    }

    /** Leaves the OTP flow for the QR code login, as [onOtpErrorAction] does for these errors. */
    suspend fun exitOtpFlow() {
        authInteractor.generateQrCode(
            { authNavigationHolder.navigateToDestination(QrCodeLoginDestination) },
            { authNavigationHolder.showRightSideDialog(QrCodeLoginDialog) },
        )
    }

    fun onExceededSmsTime() {
        // Runs in viewModelScope, so the QR code request is cancelled if the ViewModel is cleared
        // before it completes.
        viewModelScope.launch { exitOtpFlow() }
    }

    /** Drops the stored number and reloads the state from the store. */
    suspend fun clearMobileNumber() {
        // The clear must finish before the reload, or updateMobileNumber would read back the old
        // number.
        authDataStore.clearMobileNumber()
        updateMobileNumber()
    }
}
