/*
 * Holds the state of the choose-auth-type screen: a QR-login-enabled flag read once from remote
 * config at creation, a loading flag, and one-shot events for a generated QR code. getQrCodeData
 * asks AuthInteractor for a code. On success it emits on qrCodeEventsFlow, and on failure it opens
 * a right-side dialog with LoginRetry. A LoginRetry click coming from the retry holder calls
 * getQrCodeData again.
 */
package com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.auth.login.utils.AuthRightSideDialogRetryClickHolderImpl as AuthRightSideDialogRetryClickHolder
import com.ixdezo.tv.usecase.AuthInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login2.LoginRetry as LoginRetryClick
import app.login2.QrCodeLoginDestination
import kotlinx.coroutines.CoroutineScope
import ya0.QrLoginEnabledState

class ChooseAuthTypeViewModel(
    private val authUseCase: AuthInteractor,
    private val authNavigationHolder: AuthNavigationHolder,
    private val authRightSideDialogRetryClickHolder: AuthRightSideDialogRetryClickHolder,
    private val firebaseModule: RemoteConfigFacade
) : ViewModel() {

    /**
     * This flow has no replay, so an event emitted while nothing collects is not kept for a later
     * collector.
     */
    private val qrCodeEvents = MutableSharedFlow<Unit>()
    val qrCodeEventsFlow = qrCodeEvents.asSharedFlow()
    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()
    private val qrLoginState = MutableStateFlow(QrLoginEnabledState(false))
    val qrLoginEnabledState = qrLoginState.asStateFlow()

    init {
        loadingState.value = true
        // The remote config flag is read only here, so later config changes do not reach this view
        // model during its lifetime.
        qrLoginState.update { it.copy(firebaseModule.isFeatureQrLoginFeatureEnabled) }
        loadingState.value = false
        // The collector runs in viewModelScope and stops when the view model is cleared; any value
        // other than LoginRetry is ignored.
        authRightSideDialogRetryClickHolder.retryClickFlow.onEach {
            when (it) {
                is LoginRetryClick -> getQrCodeData()
                else -> Unit
            }
        }.launchIn(this.viewModelScope)
    }

    fun getQrCodeData() {
        viewModelScope.launch {
            loadingState.value = true
            authUseCase.generateQrCode(
                { viewModelScope.launch { qrCodeEvents.emit(Unit) } },
                ::showError,
            )

            loadingState.value = false
        }
    }

    /**
     * A QR code was generated for this screen: the login flow moves on to the QR code login
     * screen, which shows it. The move is launched in the given (view) scope.
     */
    fun handleQrCodeAuthResult(result: Unit, scope: CoroutineScope) {
        scope.launch { authNavigationHolder.navigateToDestination(QrCodeLoginDestination) }
    }

    private fun showError() {
        // LoginRetry is the same value the init collector reacts to, so a retry for this dialog
        // can lead to a new code request.
        authNavigationHolder.showRightSideDialog(LoginRetryClick)
    }

}
