/*
 * Turns the outcome of a password change into screen state for ChangeAuthPasswordViewModel. A
 * callback built with index 0 launches the view model's validation refresh in its scope. Any other
 * index maps the given Throwable with the view model's changePasswordErrorMapper, then either
 * updates the state's field flags and error resource or launches showUnknownError.
 */
package com.ixdezo.tv.ui.auth.changePassword

import androidx.lifecycle.viewModelScope
import com.ixdezo.android.domain.exception.ChangePasswordError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import passworderror.BadCredentialsError
import passworderror.SameAsOldError
import passworderror.WrongSizeError

/**
 * Shared callback of [ChangeAuthPasswordViewModel]: index 0 reacts to a validation result,
 * any other index maps a password change failure onto the screen state.
 */
class ChangeAuthPasswordCallback(
    val viewModel: ChangeAuthPasswordViewModel,
    val index: Int
) : (Any?) -> Any? {

    /**
     * For index 0 the argument is ignored; for every other index it is cast to Throwable. Both
     * branches fall through to return Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                // refreshValidationState is called inside viewModelScope.launch, so it runs in
                // that scope after invoke has returned.
                viewModel.viewModelScope.launch {
                    viewModel.refreshValidationState()
                }
            }
            else -> {
                val throwable = value as Throwable
                val changePasswordError = viewModel.changePasswordErrorMapper.map(throwable)
                val stateFlow = viewModel.state
                // A wrong-size new password flags both the new and the repeated field and clears
                // the flag on the old field.
                if (changePasswordError is ChangePasswordError.AuthPasswordWrongSize) {
                    stateFlow.update {
                        it.copy(
                            hasOldPasswordError = false,
                            hasNewPasswordError = true,
                            hasRepeatedPasswordError = true,
                            resError = WrongSizeError
                        )
                    }
                } else if (changePasswordError is ChangePasswordError.AuthPasswordIsSame) {
                    // A password the same as the old one flags only the old field and clears the
                    // new and repeated flags.
                    stateFlow.update {
                        it.copy(
                            hasOldPasswordError = true,
                            hasNewPasswordError = false,
                            hasRepeatedPasswordError = false,
                            resError = SameAsOldError
                        )
                    }
                } else if (changePasswordError is ChangePasswordError.AuthPasswordBadCredentials) {
                    // Bad credentials set the same three flags as the same-as-old case; only the
                    // error resource differs.
                    stateFlow.update {
                        it.copy(
                            hasOldPasswordError = true,
                            hasNewPasswordError = false,
                            hasRepeatedPasswordError = false,
                            resError = BadCredentialsError
                        )
                    }
                } else {
                    // Any other mapped error leaves the state's flags and error resource as they
                    // are and hands off to showUnknownError in viewModelScope.
                    viewModel.viewModelScope.launch {
                        viewModel.showUnknownError()
                    }
                }
            }
        }
        return Unit
    }
}
