/*
 * Drives a screen that either asks for a callback to the stored mobile number or logs in with a
 * stored token. Every outcome is written into one immutable state in mutableState, replaced
 * through update with copy, and the UI reads it through uiState. The stored number is loaded into
 * state on creation. validateMobileNumberInput must pass before callMeBack runs, and loginByToken
 * hands its success to startCountdown. Network results become an error flag with an InputState
 * reason, a tips screen or a right-side dialog through authNavigationHolder.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected

import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import app.login2.InvalidCredentialsDialog
import app.login2.ThankState
import app.state2.PersonalAccountNotConnectedState
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.exception.LoginError
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl as AuthDataStore
import com.ixdezo.tv.usecase.AuthInteractor
import app.content.flow.ContentAreaFlowFactory
import inputstate.InputState
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.util3.validateMobileNumber
import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider
import validationmapping.mapValidation
import java.util.concurrent.TimeUnit

class MobileNumberNotConnectedViewModel(
    savedStateHandle: b_2,
    menuNavigationController: MenuNavigationController,
    private val authNavigationHolder: AuthNavigationHolder,
    private val authDataStore: AuthDataStore,
    private val useCase: AuthInteractor,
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
    /**
     * The constructor parameter is not a property, so it is kept here for startCountdown to call
     * u() on.
     */
    private val savedStateHandle = savedStateHandle

    /**
     * Holds an empty string and InputState.VALID until the init block fills in the stored number.
     * Each change goes through update, whose atomic compare-and-set keeps coroutine and Rx
     * callback writes from overwriting each other.
     */
    @JvmField internal val mutableState = MutableStateFlow(
        PersonalAccountNotConnectedState("", false, InputState.VALID, false, null)
    )

    val uiState = mutableState.asStateFlow()

    /**
     * Until this coroutine resumes, mobileNumber stays empty, so an earlier validation would check
     * the empty string.
     */
    init {
        viewModelScope.launch {
            mutableState.update { it.copy(mobileNumber = authDataStore.getMobileNumber()) }
        }
    }

    fun startCountdown(seconds: Long) {
        // Loading is raised before subscribing, so progress shows for the whole delay.
        mutableState.update { it.copy(isLoading = true) }
        // Success clears only isError, and onSuccess then ends loading. A failure sets the request
        // error and ends loading in one update. The delay is in milliseconds, despite the
        // parameter's name: the screen's action passes 2000 for two seconds.
        val observer = savedStateHandle.u()
            .delay(seconds, TimeUnit.MILLISECONDS)
            .doOnSuccess { mutableState.update { state -> state.copy(isError = false) } }
            .subscribeBy(
                onError = {
                    mutableState.update { state ->
                        state.copy(isError = true, resError = InputState.REQUEST_ERROR, isLoading = false)
                    }
                },
                onSuccess = {
                    mutableState.update { state -> state.copy(isLoading = false) }
                }
            )
        // Adding the subscription to the inherited disposables keeps it tracked with the view
        // model's other Rx work.
        disposables.add(observer)
    }

    /** The server-error popup's button: the popup closes and the error clears. */
    fun onActionClicked() {
        mutableState.update { it.copy(isError = false, serverError = null) }
    }

    /**
     * Example: if the number in state fails validation, the InputState from mapValidation becomes
     * resError with isError true and no request is sent. Only VALID reaches callMeBack.
     */
    fun validateMobileNumberInput() {
        val validation = mutableState.value
            .mobileNumber
            .let(::validateMobileNumber)
            .mapValidation()

        if (validation != InputState.VALID) {
            mutableState.update { it.copy(isError = true, resError = validation) }
            return
        }

        // callMeBack launches its own coroutine, so this outer launch only starts it and finishes.
        viewModelScope.launch { callMeBack() }
    }

    /**
     * The check above read the number in state, but this request reads it again from
     * authDataStore.
     */
    private fun callMeBack() {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            // Stored number is sent with the "38" country prefix
            val result = useCase.requestCallback("38" + authDataStore.getMobileNumber())

            // Any result other than Success gets the same REQUEST_ERROR. Success opens the
            // ThankState tips and leaves isError as it was.
            when (result) {
                is NetworkResult.Success -> {
                    authNavigationHolder.showTips(ThankState)
                }

                else -> {
                    mutableState.update { it.copy(isError = true, resError = InputState.REQUEST_ERROR) }
                }
            }
            // Runs after both branches, so loading ends whether the callback succeeded or failed.
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    fun loginByToken() {
        viewModelScope.launch {
            val errorMessage = InputState.REQUEST_ERROR
            mutableState.update { it.copy(isLoading = true) }
            // Stored number is sent with the "38" country prefix
            val mobileNumber = "38" + authDataStore.getMobileNumber()
            // The number and token are read from authDataStore at call time, and the number is
            // passed as tenantId.
            val token = authDataStore.getErrorToken()
            val result = useCase.loginByToken(tenantId = mobileNumber, token = token)

            when (result) {
                is NetworkResult.Error -> {
                    // Only invalid credentials open InvalidCredentialsDialog, and that path leaves
                    // isError unchanged. Every other failure shows REQUEST_ERROR on the screen.
                    if (result.failure is LoginError.InvalidCredentialsError) {
                        authNavigationHolder.showRightSideDialog(InvalidCredentialsDialog)
                    } else {
                        mutableState.update { it.copy(isError = true, resError = errorMessage) }
                    }
                }

                is NetworkResult.Exception -> {
                    mutableState.update { it.copy(isError = true, resError = errorMessage) }
                }

                is NetworkResult.Success -> {
                    // With a zero delay, the countdown handles the result from u() as soon as it
                    // arrives. The return skips the shared clear below.
                    startCountdown(seconds = 0L)
                    return@launch
                }
            }
            // Loading is cleared after the error branches, including the dialog case, so the UI
            // never stays stuck in a loading state. On success the countdown ends loading.
            mutableState.update { it.copy(isLoading = false) }
        }
    }
}
