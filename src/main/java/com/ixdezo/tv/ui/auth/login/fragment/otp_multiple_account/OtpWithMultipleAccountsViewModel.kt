/*
 * Holds the state of the multi-account OTP screen and loads the user's profile after a login.
 * requestUserData runs an RxJava chain that waits, calls updateProfile and reports back on the
 * main thread. onUserData turns the result into state and, on success, into navigation, and
 * onConfirmClick resets the error. All state lives in one MutableStateFlow that the screen
 * collects through composeState, and the login-by-token extension works through the public data
 * store, use case and navigation holder.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account

import app.state5.BaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import com.ixdezo.tv.usecase.AuthInteractor
import app.content.flow.ContentAreaFlowFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.lordeLio.network.handle_api.NetworkResult
import com.ixdezo.android.domain.exception.General
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxSingle
import auth.otp.state.OtpWithMultipleAccountsState
import auth.AuthInMemoryStorage
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider

class OtpWithMultipleAccountsViewModel(
    private val savedStateHandle: androidx.lifecycle.b_2,
    menuNavigationController: MenuNavigationController,
    authNavigationHolder: AuthNavigationHolder,
    val authDataStore: AuthDataStoreImpl,
    val loginUseCase: AuthInteractor,
    authInMemoryStorage: AuthInMemoryStorage,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    userTypeProvider: UserTypeProvider
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {
    val authNavigation: AuthNavigationHolder = authNavigationHolder

    /**
     * Starts neither loading nor in error, with no server error.
     */
    @JvmField internal val _composeState = MutableStateFlow(OtpWithMultipleAccountsState(false, false, null))
    val composeState: StateFlow<OtpWithMultipleAccountsState> = _composeState.asStateFlow()

    fun requestUserData(requestDelay: Long) {
        // A request in flight blocks a second one; the loading flag is cleared only by a result, a
        // failure or onConfirmClick.
        if (_composeState.value.isLoading) return
        _composeState.update { state -> state.copy(isLoading = true) }

        // Waits requestDelay milliseconds before updateProfile runs, so 0 from loginByToken means
        // no wait. It then switches to the main thread, so state changes and navigation happen
        // there. A thrown error sets isError but keeps any earlier serverError.
        savedStateHandle.u()
            .delay(requestDelay, TimeUnit.MILLISECONDS)
            .flatMap { rxSingle { loginUseCase.updateProfile() } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { _composeState.update { state -> state.copy(isError = true, isLoading = false) } },
                onSuccess = ::onUserData
            )
            .addTo(disposables)
    }

    /** The server-error popup's button: the popup closes and the error clears. */
    fun onConfirmClick() {
        _composeState.update { state -> state.copy(isError = false, isLoading = false, serverError = null) }
    }

    /** A loaded profile finishes the login; a failed load shows the error, the server's when there is one. */
    private fun onUserData(result: NetworkResult<*>) {
        if (result is NetworkResult.Success) {
            _composeState.update { state -> state.copy(isError = false, isLoading = false, serverError = null) }
            authNavigation.successLogin(authNavigation.currentLoginType)
        } else {
            // Only an Error whose failure is General.ServerError yields a server error; any other
            // outcome, such as an Exception result, leaves serverError null while isError is still
            // set.
            val serverError = ((result as? NetworkResult.Error)?.failure as? General.ServerError)
            _composeState.update { state -> state.copy(isError = true, isLoading = false, serverError = serverError) }
        }
    }

}
