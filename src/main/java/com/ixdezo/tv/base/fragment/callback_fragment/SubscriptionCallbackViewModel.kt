package com.ixdezo.tv.base.fragment.callback_fragment

import androidx.lifecycle.viewModelScope
import callback.CallbackEvent
import callback.CallbackUiState
import callback.Failed
import callback.Idle
import callback.Requesting
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.api.base.viewmodel.BaseViewModel
import com.ixdezo.tv.usecase.AuthInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import status.Available
import status.CallbackStatus
import validation.validatePhoneNumber

internal class SubscriptionCallbackViewModel(
    private val useCase: AuthInteractor,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<CallbackUiState, CallbackEvent>(0) {

    /**
     * The shared flow has no replay and no buffer, so emit suspends until a collector takes the
     * event, and an event sent while nothing collects is lost.
     */
    private val eventFlow = MutableSharedFlow<CallbackEvent>()
    val events = eventFlow.asSharedFlow()

    override fun createInitialState(): CallbackUiState {
        return CallbackUiState(phone = "", status = Available, loading = false)
    }

    /** Whether a callback request is running; input is ignored meanwhile. */
    val isLoading: Boolean get() = uiState.value.loading

    /**
     * Takes the digits entered as the phone number and resets the status to Available, as an
     * accepted input clears an earlier validation or request failure.
     */
    fun onPhoneInput(text: String) {
        setState { copy(phone = text, status = Available) }
    }

    fun callMeBack() {
        // Only a phone number that passes validation leads to a callback request
        val newStatus: CallbackStatus = when (validatePhoneNumber(state.value.phone).ordinal) {
            0 -> Idle
            1 -> Requesting
            2 -> Available
            else -> throw NoWhenBranchMatchedException()
        }
        // Only Available starts the request, which is the value that validation ordinal 2 maps to.
        // Any other result is just written to the state and nothing is sent.
        if (newStatus is Available) {
            viewModelScope.launch(dispatcher) {
                setState { copy(loading = true) }
                // The stored phone holds only the local digits, and the use case gets them with
                // "38" in front.
                val phoneNumber = "38" + state.value.phone
                val callbackResult = useCase.requestCallback(phoneNumber)
                if (callbackResult !is NetworkResult.Success<*>) {
                    setState { copy(status = Failed) }
                } else {
                    eventFlow.emit(CallbackEvent.Completed)
                }
                // This runs after both failure and success, so the spinner always turns off once
                // the request returns.
                setState { copy(loading = false) }
            }
        } else {
            setState { copy(status = newStatus) }
        }
    }
}
