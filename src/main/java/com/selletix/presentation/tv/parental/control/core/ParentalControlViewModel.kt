/*
 * Holds the parental-control screen state and handles its intents. Password edits update the
 * state, back and close become navigation actions, and confirm checks the password by calling the
 * purchase gateway with the asset id read from saved state. Confirm moves the state through
 * loading, then either emits Confirmed with the asset id or sets an incorrect-password error.
 */
package com.selletix.presentation.tv.parental.control.core

import androidx.lifecycle.SavedStateHandle
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.base.viewmodel.MviViewModel as BaseViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import purchase.PurchaseGateway
import parentalcontrol.BackClicked
import parentalcontrol.CloseClicked
import parentalcontrol.ConfirmClicked
import parentalcontrol.ParentalControlAction as ParentalControlEffect
import parentalcontrol.Confirmed
import parentalcontrol.ParentalControlEvent as ParentalControlIntent
import parentalcontrol.ParentalControlScreenState as ParentalControlState
import parentalcontrol.OnPasswordChanged as PasswordChanged

internal class ParentalControlViewModel(
    savedStateHandle: SavedStateHandle,
    private val userPasswordRepository: PurchaseGateway,
) : BaseViewModel<ParentalControlIntent, ParentalControlState, ParentalControlEffect>(0) {

    /**
     * If the argument is missing, the id falls back to an empty string, which is still passed to
     * the request below.
     */
    private val assetId: String = savedStateHandle[ARG_PARENTAL_CONTROL_ASSET_ID] ?: ""

    override val initialState = ParentalControlState(password = "", errorRes = null, isLoading = false)

    override suspend fun handleIntent(intent: ParentalControlIntent) {
        when (intent) {
            is PasswordChanged -> stateFlow.update { it.copy(password = intent.password, errorRes = null) }
            ConfirmClicked -> confirm()
            BackClicked -> sendAction(ParentalControlEffect.NavigateBack)
            CloseClicked -> sendAction(ParentalControlEffect.CloseScreen)
        }
    }

    private suspend fun confirm() {
        val current = stateFlow.value
        // While a request is in flight, a repeated confirm returns here without sending a second
        // request.
        if (current.isLoading) return

        val password = current.password
        // Example: "   " is blank, so the empty-field error is shown and no request is made.
        if (password.isBlank()) {
            stateFlow.update { it.copy(errorRes = R.string.validator_error_empty) }
            return
        }

        stateFlow.update { it.copy(errorRes = null, isLoading = true) }

        // Any exception thrown by the call or while awaiting it becomes a failure. Every failure
        // is shown as an incorrect password, whatever the cause.
        val result = runCatching {
            userPasswordRepository.api.requestInitAssetPurchase(assetId, password)
                .await()
        }
        // Loading is cleared before Confirmed is sent, so the state is settled before the action
        // is emitted.
        result.onSuccess {
            stateFlow.update { it.copy(isLoading = false) }
            sendAction(Confirmed(assetId))
        }
        result.onFailure {
            stateFlow.update { it.copy(errorRes = R.string.auth_incorrect_password, isLoading = false) }
        }
    }

    companion object {
        private const val ARG_PARENTAL_CONTROL_ASSET_ID = "parental_control_asset_id"
    }
}
