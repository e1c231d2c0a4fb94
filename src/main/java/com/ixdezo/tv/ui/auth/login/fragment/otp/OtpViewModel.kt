/*
 * Drives the one-time-password login screen through a single OtpState flow that the UI observes
 * via readonlyState, changed only through update calls. The stored mobile number is loaded at
 * start; login checks the entered code locally before calling loginByPhone, and
 * requestOneTimePassword asks for a new code and then starts the resend countdown. Each network
 * result becomes an input state, an error message or a navigation step through
 * authNavigationHolder. isLoading is set before each remote call and cleared after it, and focus
 * changes are announced on a separate event flow.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp

import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import app.login2.MultipleAccountsDestination
import app.login2.NoTvPackageDestination
import app.login2.QrCodeLoginDestination
import app.login2.QrCodeLoginDialog
import data.store.DataStoreKeys
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.LoginError
import com.ixdezo.android.domain.exception.OtpError
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.tv.base.datastore.BasePreferenceDataStore as BaseDataStore
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import com.ixdezo.tv.usecase.AuthInteractor
import com.ixdezo.tv.usecase.requestOtp
import app.content.flow.ContentAreaFlowFactory
import app.firebase.FirebaseModuleHolder
import inputstate.InputState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import otpstate.OtpCannotBeGeneratedMessage
import otpstate.OtpGenericErrorMessage
import otpstate.OtpServerErrorMessage
import otpstate.OtpState
import otpstate.OtpTooManyRequestsMessage
import app.image2.Placeholder
import app.image2.UserRoleChecker

class OtpViewModel(
    private val authDataStore: AuthDataStoreImpl,
    internal val authNavigationHolder: AuthNavigationHolder,
    private val otpUseCase: AuthInteractor,
    private val lifecycleOwner: b_2,
    private val firebaseModuleHolder: FirebaseModuleHolder,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, contentAreaFlowFactory, menuNavigationController) {

    /**
     * OtpState is built from positional arguments, so their order must follow its constructor;
     * screens start from this value until the coroutine in init fills in the mobile number.
     */
    @JvmField internal val state = MutableStateFlow(OtpState("", false, InputState.DEFAULT, false, false, 14, "", false, null, null))
    val readonlyState = state.asStateFlow()
    /**
     * A SharedFlow with no replay and no buffer: emit waits for active collectors and is dropped
     * if none are collecting, so only a screen already observing focusEventFlow gets the event.
     */
    private val focusEvents = MutableSharedFlow<Unit>()
    val focusEventFlow = focusEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            // The number arrives asynchronously; login or requestOneTimePassword called before
            // this finishes would read the initial mobileNumber.
            val phoneNumber = authDataStore.getMobileNumber()
            state.update { it.copy(mobileNumber = phoneNumber) }
        }
    }

    fun clearError() {
        state.update { it.copy(errorMessage = null) }
    }

    /** Closes the popup the screen shows, as the popup's own action and dismiss callbacks ask. */
    fun dismissPopup() {
        state.update { it.copy(popup = null) }
    }

    /**
     * Waits delayMillis on the main thread after the result of lifecycleOwner.u(), then reports a
     * successful login with the current login type. An error marks the input as ERROR, doFinally
     * clears isLoading either way, and the subscription is tied to disposables.
     */
    fun resendOtpAfterDelay(delayMillis: Long) {
        state.update { it.copy(isLoading = true) }
        lifecycleOwner.u()
            .delay(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doFinally { state.update { current -> current.copy(isLoading = false) } }
            .subscribeBy(
                onError = { state.update { current -> current.copy(hasError = true, inputState = InputState.ERROR) } },
                onSuccess = { authNavigationHolder.successLogin(authNavigationHolder.currentLoginType) }
            )
            .addTo(disposables)
    }

    fun login() {
        val code = state.value.code
        // Validation example: "" or "  " gives EMPTY, "123" gives INVALID, and "1234" or longer
        // gives DEFAULT, the only case that reaches the server.
        val inputState = if (code.isBlank()) {
            InputState.EMPTY
        } else if (code.length < 4) {
            InputState.INVALID
        } else {
            InputState.DEFAULT
        }
        if (inputState == InputState.DEFAULT) {
            viewModelScope.launch {
                state.update { it.copy(isLoading = true) }
                // The prefix is joined by plain string concatenation, so mobileNumber must be
                // stored without it or it would appear twice.
                val result = otpUseCase.loginByPhone("38" + state.value.mobileNumber, state.value.code)
                when (result) {
                    is NetworkResult.Success -> resendOtpAfterDelay(0L)
                    is NetworkResult.Exception -> state.update { it.copy(hasError = true, inputState = InputState.ERROR) }
                    is NetworkResult.Error -> when (val failure = result.failure) {
                        is LoginError.InvalidCredentialsError ->
                            state.update { it.copy(hasError = true, inputState = InputState.INVALID) }
                        is LoginError.SubscriberDataTimeout ->
                            state.update { it.copy(hasError = true, inputState = InputState.ERROR) }
                        is LoginError.SubscriberHasMultiAccount -> {
                            (authDataStore as BaseDataStore).saveValue(DataStoreKeys.ERROR_TOKEN, failure.token)
                            // The token is saved before either step. The dialog flag is set in its
                            // own coroutine, so it may land after the navigation call below.
                            navigateToOtpWithMultipleAccounts()
                            authNavigationHolder.navigateToDestination(MultipleAccountsDestination)
                        }
                        is LoginError.SubscriberHasNotTvPackage -> {
                            (authDataStore as BaseDataStore).saveValue(DataStoreKeys.ERROR_TOKEN, failure.token)
                            // As with multiple accounts, the error token is kept in the data store
                            // so the destination screen can use it.
                            authNavigationHolder.navigateToDestination(NoTvPackageDestination)
                        }
                        is LoginError.TooManyRequests ->
                            state.update { it.copy(errorMessage = OtpTooManyRequestsMessage) }
                        else -> state.update {
                            // Server errors, a code that cannot be generated and any other failure
                            // each map to their own message; these cases leave hasError and
                            // inputState unchanged.
                            it.copy(
                                errorMessage = when (failure) {
                                    is General.ServerError, is RemoteServerError.ServerError500 -> OtpServerErrorMessage
                                    is OtpError.OtpCannotBeGenerated -> OtpCannotBeGeneratedMessage
                                    else -> OtpGenericErrorMessage
                                }
                            )
                        }
                    }
                }
                // On success this runs right after resendOtpAfterDelay returns, so isLoading is
                // cleared before its delayed chain completes, and that chain clears it again.
                state.update { it.copy(isLoading = false) }
            }
            return
        }
        // Local validation failures set hasError with EMPTY or INVALID and make no network call.
        state.update { it.copy(hasError = true, inputState = inputState) }
    }

    fun requestOneTimePassword() {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            // The countdown starts only after the server confirms that a code was sent.
            val result = otpUseCase.requestOtp("38" + state.value.mobileNumber)
            when (result) {
                is NetworkResult.Success -> startTimer()
                is NetworkResult.Error -> state.update {
                    val failure = result.failure
                    it.copy(
                        errorMessage = when (failure) {
                            is General.ServerError, is RemoteServerError.ServerError500 -> OtpServerErrorMessage
                            is OtpError.OtpCannotBeGenerated -> OtpCannotBeGeneratedMessage
                            else -> OtpGenericErrorMessage
                        }
                    )
                }
                is NetworkResult.Exception -> state.update { it.copy(hasError = true, inputState = InputState.ERROR) }
            }
            state.update { it.copy(isLoading = false) }
        }
    }

    fun navigateToQrCodeLogin() {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            // Each callback starts its own coroutine to navigate or show the dialog, so isLoading
            // is cleared when generateQrCode returns, not when navigation finishes.
            otpUseCase.generateQrCode(
                { viewModelScope.launch { authNavigationHolder.navigateToDestination(QrCodeLoginDestination) } },
                { viewModelScope.launch { authNavigationHolder.showRightSideDialog(QrCodeLoginDialog) } }
            )
            state.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The code is cleared before the event is emitted, so observers react to an already empty
     * field.
     */
    fun onFocusChanged() {
        viewModelScope.launch {
            state.update { it.copy(code = "") }
            focusEvents.emit(Unit)
        }
    }

    /**
     * Runs in its own coroutine rather than inline, so the flag is applied after the caller
     * continues.
     */
    private fun navigateToOtpWithMultipleAccounts() {
        viewModelScope.launch {
            state.update { it.copy(showMultipleAccountsDialog = true) }
        }
    }

    /**
     * The length comes from remote config as a Long and is cut to Int. A value of 3 shows 3, 2, 1,
     * 0 over about three seconds before resend is allowed; zero or less skips the loop and allows
     * resend at once.
     */
    internal fun startTimer() {
        viewModelScope.launch {
            state.update {
                it.copy(
                    isResendAvailable = false,
                    resendTimerSeconds = firebaseModuleHolder.module.remoteConfig
                        .getValue("config_otp_resent_interval_seconds", Long::class).toInt()
                )
            }
            // Count down once per second until resending becomes available
            while (state.value.resendTimerSeconds > 0) {
                delay(1.seconds)
                state.update { it.copy(resendTimerSeconds = state.value.resendTimerSeconds - 1) }
            }
            // Runs only after the countdown reaches zero, and re-enables the resend action.
            state.update { it.copy(isResendAvailable = true) }
        }
    }
}
