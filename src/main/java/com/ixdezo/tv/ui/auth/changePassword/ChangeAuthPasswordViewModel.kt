/*
 * Drives a change-password form. It keeps the three password fields, their error flags and the
 * loading state in one state flow, and checks the fields locally before it sends the old and new
 * passwords to the auth gateway. UI events are mapped and handed to a form handler, and both
 * submit and retry end in validate. The outcome goes out as one-off events on the events flow and
 * as Success or Error on resultStateFlow. At most one request is tracked at a time, and it is
 * disposed when a new validation starts or the view model is cleared.
 */
package com.ixdezo.tv.ui.auth.changePassword

import app.carousel.PasswordValidationResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.coroutines.flow.asSharedFlow
import app.flow.FlowLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import m80.PasswordErrorEvent
import m80.PasswordValidationEvent
import n50.FullAuthGatewayApi
import schedulers.AppSchedulers as RxSchedulers
import sa0.ChangePasswordErrorMapper
import sa0.PasswordEmpty
import sa0.PasswordOk
import sa0.PasswordTooShort
import app.auth.state.ChangeAuthPasswordState
import app.auth2.AuthRepository
import app.dialog2.ActionEventHandler
import com.ixdezo.tv.base.ActionResult
import ta0.ChangePasswordEvent

class ChangeAuthPasswordViewModel(private val authRepository: AuthRepository, internal val changePasswordErrorMapper: ChangePasswordErrorMapper) : ViewModel() {
    
    
    /**
     * Starts with empty fields, no flags set and PasswordOk as the shown error. Every write goes
     * through update, so changes from the background scheduler and the main thread replace whole
     * state copies.
     */
    @JvmField internal val state: MutableStateFlow<ChangeAuthPasswordState> =
        MutableStateFlow(ChangeAuthPasswordState("", "", "", false, false, false, false, PasswordOk, false))
    val stateLiveData = FlowLiveData(state)
    
    /**
     * No replay and a buffer of 64, so emit suspends only when 64 events are waiting. A collector
     * that subscribes late misses any earlier events.
     */
    private val events: MutableSharedFlow<Any> = MutableSharedFlow<Any>(0, 64)
    val eventsLiveData = events.asSharedFlow()
    
    /**
     * Holds the in-flight change request. doFinally resets it to null when the request ends.
     */
    private var disposable: ConsumerSingleObserver<*>? = null

    /** How the last change request ended: the screen goes back on success and offers a retry on an unknown error. */
    val resultStateFlow: MutableSharedFlow<ActionResult> = MutableSharedFlow<ActionResult>(0, 64)
    
    /**
     * The form's field and submit events go to the view model's form handler (ActionEventHandler
     * kind 19), which updates the matching field and its error flags, or validates on submit.
     */
    fun onViewModelChanged(event: ChangeAuthPasswordEvent) {
        ActionEventHandler(this, 19).invoke(
            when (event) {
                is ChangeAuthPasswordEvent.OldPasswordChanged -> ChangePasswordEvent.OldPasswordChanged(event.value)
                is ChangeAuthPasswordEvent.NewPasswordChanged -> ChangePasswordEvent.NewPasswordChanged(event.value)
                is ChangeAuthPasswordEvent.RepeatPasswordChanged -> ChangePasswordEvent.RepeatedPasswordChanged(event.value)
                ChangeAuthPasswordEvent.Submit -> ChangePasswordEvent.Confirm
            }
        )
    }
    
    fun validate() {
        // A request still running from an earlier submit is cancelled before the form is checked
        // again.
        disposable?.dispose()
        // The old password only has to be non-empty
        val oldPasswordResult = emptyPasswordResult(state.value.oldPassword, 1)
        // Trimmed length is what counts: "  abc " becomes "abc", which has 3 characters and so is
        // PasswordTooShort against the minimum of 6.
        val newPasswordResult = emptyPasswordResult(state.value.newPassword, MIN_PASSWORD_LENGTH)
        val repeatedPasswordResult = emptyPasswordResult(state.value.repeatedPassword, MIN_PASSWORD_LENGTH)
        val resultArray = arrayListOf(
            oldPasswordResult,
            newPasswordResult,
            repeatedPasswordResult
        )
        
        // Empty outranks too short. With a blank old password and a new password of "abc", the
        // shown error is PasswordEmpty, while each field's own flag still marks both fields.
        val validation: PasswordValidationResult = when {
            PasswordEmpty in resultArray -> PasswordEmpty
            PasswordTooShort in resultArray -> PasswordTooShort
            else -> PasswordOk
        }
        
        if (validation != PasswordOk) {
            state.update {
                it.copy(
                    hasOldPasswordError = oldPasswordResult.toOldPasswordBoolean(),
                    hasNewPasswordError = newPasswordResult.toNewPasswordBoolean(),
                    hasRepeatedPasswordError = repeatedPasswordResult.toRepeatedPasswordBoolean(),
                    resError = validation,
                )
            }
        }
        // Reads the state after the possible update above, so the request is sent only when the
        // state holds no error flag.
        if (!state.value.hasPasswordError()) {
            state.update {
                it.copy(isLoading = true, needCloseKeyboard = true)
                
            }
            
            // The cast assumes the repository's gateway is a FullAuthGatewayApi. Both the
            // subscription and its callbacks run on the background scheduler, so the callbacks
            // change state only through update.
            disposable = (authRepository.gateway as FullAuthGatewayApi).api.requestChangePassword(state.value.oldPassword,
                                                                                                   state.value.newPassword)
                .subscribeOn(RxSchedulers.background)
                .observeOn(RxSchedulers.background)
                .doFinally {
                    disposable = null
                }
                .subscribe(
                    { _ ->
                        state.update {
                            it.copy(isLoading = false)
                        }
                        // emit suspends, so it is launched in viewModelScope from inside the Rx
                        // callback.
                        viewModelScope.launch { resultStateFlow.emit(ActionResult.Success) }
                    },
                    { error ->
                        ChangeAuthPasswordCallback(this, 0).invoke(error)
                        // A failure emits a PasswordValidationEvent and then, through handleError,
                        // flags the refused fields or reports an unknown error.
                        handleError(error)
                    }
                ) as ConsumerSingleObserver<*>
        }
    }
    
    /**
     * Loading is cleared before the callback runs, so the form is usable again whether fields get
     * flagged or an unknown error is shown.
     */
    private fun handleError(error: Throwable) {
        state.update {
            it.copy(isLoading = false)
        }
        // A refusal the mapper knows flags its fields; any other failure is an unknown error.
        ChangeAuthPasswordCallback(this, 1).invoke(error)
    }

    suspend fun refreshValidationState() {
        events.emit(PasswordValidationEvent())
    }

    /**
     * Emits the error event first and then Error on resultStateFlow. Either emit waits if its
     * 64-slot buffer is full.
     */
    suspend fun showUnknownError() {
        events.emit(PasswordErrorEvent())
        resultStateFlow.emit(ActionResult.Error)
    }

    /** The error dialog's retry: the form is sent again. */
    fun retryRequest() = validate()

    override fun onCleared() {
        // Stops a request that is still running, so its callbacks no longer update this view model
        // after it is cleared.
        disposable?.dispose()
        super.onCleared()
    }
    
    /**
     * Blank input counts as empty. A minLength of 1, as used for the old password, makes only
     * blank input fail.
     */
    private fun emptyPasswordResult(string: String, minLength: Int) = when {
        string.trim().isEmpty() -> PasswordEmpty
        string.trim().length < minLength -> PasswordTooShort
        else -> PasswordOk
    }
    
    /**
     * Any result other than PasswordOk marks the field as in error. The two converters below
     * follow the same rule.
     */
    private fun PasswordValidationResult.toOldPasswordBoolean() = when (this) {
        PasswordOk -> false
        else -> true
    }
    
    private fun PasswordValidationResult.toNewPasswordBoolean() = when (this) {
        PasswordOk -> false
        else -> true
    }
    
    private fun PasswordValidationResult.toRepeatedPasswordBoolean() = when (this) {
        PasswordOk -> false
        else -> true
    }
    
    companion object {
        private const val MIN_PASSWORD_LENGTH = 6
    }
    
}
