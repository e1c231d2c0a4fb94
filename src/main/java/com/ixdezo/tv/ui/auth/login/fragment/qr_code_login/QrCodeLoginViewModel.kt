/*
 * Runs the QR code login screen: it shows a code, a link and a QR bitmap of that link, then polls
 * the confirm-login call until login is confirmed, fails or the timeout passes. All screen data
 * lives in _state and is exposed as uiStateFlow, while a Unit on eventFlowWrapper marks a finished
 * login, which onEventFlowReceive turns into successLogin. Polling runs startSendLoginApiCalls,
 * then confirmLoginByQr, then updateProfile, then scheduleRefresh, with loginJob holding the
 * latest polling coroutine. Retry-dialog clicks and QrCodeLogoutManager events feed back into
 * getNewCode and updateProfile.
 */
package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login

import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.feature.tv.qrcode.api.QRGenerator as QrCodeData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.PromoCodeError
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util.QrCodeLogoutManager
import com.ixdezo.tv.ui.auth.login.utils.AuthRightSideDialogRetryClickHolderImpl
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import com.ixdezo.tv.usecase.AuthInteractor
import app.content.flow.ContentAreaFlowFactory
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qrevent.QrCodeConfirmedEvent
import qrevent.QrCodeLoadingEvent
import qrevent.QrCodeRefreshEvent
import qrcode.state.QrCodeLoginState
import app.login2.LoginRetry
import app.login2.QrCodeRetry
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel
import app.state5.BaseViewModel.Companion.toFailure

class QrCodeLoginViewModel(
    private val authDataStore: AuthDataStoreImpl,
    private val qrLoginUseCase: AuthInteractor,
    private val authNavigationHolder: AuthNavigationHolder,
    private val timeProvider: b_2,
    private val qrCodeLogoutManager: QrCodeLogoutManager,
    authRightSideDialogRetryClickHolder: AuthRightSideDialogRetryClickHolderImpl,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {

    /**
     * The latest polling coroutine; startSendLoginApiCalls cancels it while it is active before
     * starting over.
     */
    private var loginJob: Job? = null
    /**
     * Start time of the current polling round; confirmLoginByQr compares against it to enforce
     * AUTHENTICATION_TIMEOUT, and every startSendLoginApiCalls resets it.
     */
    private var loginStartedAt: Long = 0L

    /**
     * Starts with empty strings, null and false values until init loads the stored code and link.
     */
    @JvmField internal val _state = MutableStateFlow(QrCodeLoginState("", "", null, false, false, null))
    val uiStateFlow = _state.asStateFlow()

    // One slot of buffer, so the tryEmit of scheduleRefresh (on its timer thread) reaches the screen's collector.
    private val _event = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val eventFlowWrapper = _event.asSharedFlow()

    private val qrCodeGenerator = QrCodeData()

    init {
        // Set before anything else runs; it is cleared only by QrCodeConfirmedEvent or by a
        // successful scheduleRefresh.
        qrCodeLogoutManager.loggingOut = true
        viewModelScope.launch {
            _state.update {
                it.copy(
                    code = authDataStore.getCode(),
                    link = authDataStore.getQrCodeLink()
                )
            }

            // Must follow the update above, because generateQRCode encodes whatever link is in
            // state when it is called.
            generateQRCode()
        }

        authRightSideDialogRetryClickHolder.retryClickFlow.onEach { retryAction ->
            when (retryAction) {
                is LoginRetry -> {
                    updateProfile()
                }

                is QrCodeRetry -> {
                    getNewCode()
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)

        // Polling starts right away with the stored code, without waiting for the bitmap coroutine
        // above.
        startSendLoginApiCalls()

        qrCodeLogoutManager.eventFlow.onEach { event ->
            when (event) {
                is QrCodeLoadingEvent ->
                    _state.update { it.copy(isLoading = true) }

                is QrCodeRefreshEvent -> {
                    getNewCode()

                    _state.update { it.copy(isLoading = false) }
                }

                is QrCodeConfirmedEvent -> {
                    _state.update { it.copy(isLoading = false) }
                    // A confirmation from the logout manager completes the login without polling,
                    // by emitting the same Unit that scheduleRefresh emits.
                    qrCodeLogoutManager.loggingOut = false
                    _event.emit(Unit)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Takes the link from state at call time; each bitmap the generator's flow emits replaces
     * qrCodeBitmap.
     */
    private suspend fun generateQRCode() {
        withContext(Dispatchers.IO) {
            qrCodeGenerator.generateBitmap(size = DEFAULT_SIZE, text = _state.value.link)
                .onEach { bitmap ->
                    _state.update { state ->
                        state.copy(qrCodeBitmap = bitmap)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Fetches a fresh code through the use case, which leaves the new code and link in
     * authDataStore; the success path reads them back, redraws the QR bitmap and restarts polling,
     * so the timeout window starts again.
     */
    fun getNewCode() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }

            qrLoginUseCase.generateQrCode(
                onSuccess = {
                    viewModelScope.launch {
                        _state.update {
                            it.copy(
                                code = authDataStore.getCode(),
                                link = authDataStore.getQrCodeLink()
                            )
                        }

                        generateQRCode()
                        // isLoading is cleared once the new code and link are in state.
                        _state.update { it.copy(isLoading = false) }
                        startSendLoginApiCalls()
                    }
                },
                onFailure = {
                    _state.update { it.copy(isLoading = false) }
                    authNavigationHolder.showRightSideDialog(QrCodeRetry)
                }
            )
        }
    }

    /**
     * After the given delay on the source from timeProvider.u(), clears loggingOut and emits the
     * login-finished Unit; an error shows the LoginRetry dialog instead, and the subscription is
     * added to the inherited disposables.
     */
    fun scheduleRefresh(delay: Long) {
        timeProvider.u()
            .delay(delay, TimeUnit.MILLISECONDS)
            .doOnSuccess { qrCodeLogoutManager.loggingOut = false }
            .subscribeBy(
                onError = { authNavigationHolder.showRightSideDialog(LoginRetry) },
                onSuccess = { _event.tryEmit(Unit) }
            )
            .addTo(disposables)
    }

    fun startSendLoginApiCalls() {
        loginStartedAt = System.currentTimeMillis()
        // Only an active job is cancelled; a finished or null job is just replaced.
        if (loginJob != null && loginJob?.isActive == true) {
            loginJob?.cancel()
        }
        loginJob = viewModelScope.launch {
            delay(REQUEST_DELAY)
            // The first attempt comes REQUEST_DELAY (3 s) after the start; each later attempt
            // replaces loginJob with its own coroutine.
            loginJob = confirmLoginByQr()
        }
    }

    /**
     * Runs after the code is confirmed or from a LoginRetry click: success schedules the finishing
     * event, and a server error shows an in-screen error whose retry restarts polling.
     */
    suspend fun updateProfile() {
        _state.update { it.copy(isLoading = true) }

        // delay returns at once while MIN_UPDATE_TIME is 0.
        delay(MIN_UPDATE_TIME)

        when (val result = qrLoginUseCase.updateProfile()) {
            is NetworkResult.Success -> scheduleRefresh(MIN_UPDATE_TIME)

            is NetworkResult.Error -> {

                val error = toFailure(result.failure)
                if (error is General.ServerError) {
                    // The retry restarts polling instead of repeating the profile update.
                    setRetryAction { startSendLoginApiCalls() }
                    _state.update {
                        it.copy(
                            isError = true,
                            serverError = error
                        )
                    }
                } else {
                    authNavigationHolder.showRightSideDialog(LoginRetry)
                }
            }

            else -> authNavigationHolder.showRightSideDialog(LoginRetry)
        }

        // Runs after every branch, so loading ends even while scheduleRefresh is still pending.
        _state.update { it.copy(isLoading = false) }
    }

    /**
     * Clears the error flags that updateProfile sets for a server error.
     */
    fun onErrorDismiss() {
        _state.update { it.copy(isError = false, serverError = null) }
    }

    fun onEventFlowReceive(event: Unit) {
        authNavigationHolder.successLogin(authNavigationHolder.currentLoginType)
    }

    /**
     * One confirm attempt: Forbidden falls through to the retry check, any other error or
     * exception shows the QrCodeRetry dialog and stops, and success hands over to updateProfile
     * and stops.
     */
    private fun confirmLoginByQr(): Job = viewModelScope.launch {
        when (val result = qrLoginUseCase.confirmLoginByQr()) {
            is NetworkResult.Exception,
            is NetworkResult.Error -> {
                if (result is NetworkResult.Error && result.failure is PromoCodeError.Forbidden) {
                    // continue loop
                } else {
                    authNavigationHolder.showRightSideDialog(QrCodeRetry)
                    return@launch
                }
            }

            is NetworkResult.Success -> {
                updateProfile()
                return@launch
            }
        }

        // Example: with instant responses, attempts fall at 3 s, 4 s and so on up to 180 s, about
        // 178 calls; after that polling ends without a dialog.
        if (System.currentTimeMillis() - loginStartedAt < AUTHENTICATION_TIMEOUT) {
            delay(RETRY_DELAY)
            // Each retry launches a new coroutine in viewModelScope rather than looping inside
            // this one, and is stored in loginJob, so cancelling loginJob stops the current attempt.
            loginJob = confirmLoginByQr()
        }
    }

    companion object {
        /**
         * Side length passed to the QR bitmap generator.
         */
        private const val DEFAULT_SIZE = 1000
        private const val REQUEST_DELAY = 3000L
        private const val RETRY_DELAY = 1000L
        /**
         * Used both as the pause in updateProfile and as the scheduleRefresh delay, so both take
         * effect at once.
         */
        private const val MIN_UPDATE_TIME = 0L
        /**
         * Milliseconds (three minutes) that one polling round may run, measured from
         * loginStartedAt.
         */
        private const val AUTHENTICATION_TIMEOUT = 180_000L
    }
}
