/*
 * Holds the state of the personal-account password screen and runs its login by contract. Text and
 * submit calls pass through PersonalAccountPasswordEventHandler, which writes back into stateFlow.
 * A valid submit reaches loginByContract, which sends the stored account name and the typed
 * password through AuthInteractor. Success hands off to scheduleLogin's Rx chain, which ends in
 * successLogin, and each failure maps to an InputState with isError set. isLoading is the shared
 * busy flag: it is set before the request and cleared at the end of the coroutine or by the
 * chain's doFinally.
 */
package com.ixdezo.tv.ui.auth.login.fragment.personal_account.password

import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.exception.LoginError
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import com.ixdezo.tv.usecase.AuthInteractor
import app.content.flow.ContentAreaFlowFactory
import app.login2.LoginNavigationTarget
import app.singleton.AlternateSingleton
import app.singleton.StringHolder
import inputstate.InputState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loginstate.PersonalAccountPasswordState as LoginAction
import profile.ProfileRepository
import app.image2.Placeholder
import app.image2.UserRoleChecker
import java.util.concurrent.TimeUnit

class PersonalAccountPasswordViewModel(
    val authDataStore: AuthDataStoreImpl,
    val authNavigationHolder: AuthNavigationHolder,
    val loginUseCase: AuthInteractor,
    val savedStateHandle: b_2,
    profileRepository: ProfileRepository,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider = userTypeProvider,
    authInMemoryStorage = authInMemoryStorage,
    userTypeResourcesProvider = userTypeResourcesProvider,
    menuInteractor = contentAreaFlowFactory,
    menuNavigationController = menuNavigationController
) {

    /**
     * The initial state has empty strings, false flags, InputState.NONE and null. The view reads
     * it through formStateReader, and the handler and this class change it with update.
     */
    val stateFlow = MutableStateFlow(LoginAction("", "", false, InputState.NONE, false, false, null))

    val formStateReader = stateFlow.asStateFlow()
    /**
     * Each onFocusChanged emits Unit here. With no replay, an emission reaches only collectors
     * already subscribed, and it is dropped if there are none.
     */
    val focusEvents = MutableSharedFlow<Unit>()
    val focusFlow = focusEvents.asSharedFlow()

    /**
     * Loads the stored account name once. loginByContract sends whatever accountName holds at the
     * moment it is called.
     */
    init {
        viewModelScope.launch {
            stateFlow.update { currentState ->
                currentState.copy(accountName = authDataStore.getAccountName())
            }
        }
    }

    /** A new password typed in the field, handled as the screen's text event. */
    fun onPasswordChange(value: String) {
        // A new handler is made for each call and keeps no state of its own, so all its effects
        // land in stateFlow.
        PersonalAccountPasswordEventHandler(this).invoke(StringHolder(value))
    }

    /** The submit button or the keyboard's Done, handled as the screen's submit event. */
    fun onSubmitClick() {
        PersonalAccountPasswordEventHandler(this).invoke(AlternateSingleton.INSTANCE)
    }

    fun onFocusChanged() {
        viewModelScope.launch { focusEvents.emit(Unit) }
    }

    fun validate() {
        viewModelScope.launch { loginByContract() }
    }

    fun loginByContract() {
        viewModelScope.launch {
            stateFlow.update { currentData -> currentData.copy(isLoading = true) }
            // Both values are read from the current state here, so the password sent is the latest
            // text the handler stored.
            when (val loginCallResult = loginUseCase.loginByContract(stateFlow.value.accountName, stateFlow.value.inputValue)) {
                is NetworkResult.Success -> {
                    // Even with zero delay, the completion step is scheduled on the main-thread
                    // scheduler and does not run inline.
                    scheduleLogin(0)
                    return@launch
                }
                is NetworkResult.Error -> handleLoginError(loginCallResult)
                is NetworkResult.Exception -> stateFlow.update { currentData ->
                    currentData.copy(isError = true, inputState = InputState.GENERIC_ERROR)
                }
            }
            // On success the delayed step clears the flag itself, so this runs only for failures.
            stateFlow.update { currentData -> currentData.copy(isLoading = false) }
        }
    }

    /**
     * Only SubscriberInactive also sets subscriberInactive and navigates away, and any failure not
     * matched here becomes GENERIC_ERROR.
     */
    private fun handleLoginError(loginCallResult: NetworkResult.Error<*>) {
        when (loginCallResult.failure) {
            is LoginError.InvalidCredentialsError -> {
                stateFlow.update { currentData -> currentData.copy(isError = true, inputState = InputState.INVALID_CREDENTIALS) }
            }
            is LoginError.SubscriberInactive -> {
                stateFlow.update { currentData -> currentData.copy(isError = true, inputState = InputState.SUBSCRIBER_INACTIVE, subscriberInactive = true) }
                authNavigationHolder.navigateToDestination(LoginNavigationTarget.SubscriberInactive)
            }
            else -> stateFlow.update { currentData -> currentData.copy(isError = true, inputState = InputState.GENERIC_ERROR) }
        }
    }

    // Completes the login after the given delay in milliseconds.
    fun scheduleLogin(time: Long) {
        // The method is public, so it sets the flag itself. doFinally clears the flag whether the
        // chain succeeds, fails or is disposed.
        stateFlow.update { currentData -> currentData.copy(isLoading = true) }
        // The subscription is kept in the inherited disposables. On success, isError is cleared
        // before successLogin is called with the holder's current login type, and any error shows
        // GENERIC_ERROR.
        savedStateHandle.u()
            .delay(time, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doFinally { stateFlow.update { currentData -> currentData.copy(isLoading = false) } }
            .subscribeBy(
                onError = { stateFlow.update { currentData -> currentData.copy(isError = true, inputState = InputState.GENERIC_ERROR) } },
                onSuccess = { stateFlow.update { currentData -> currentData.copy(isError = false) }; authNavigationHolder.successLogin(authNavigationHolder.currentLoginType) }
            )
            .addTo(disposables)
    }
}
