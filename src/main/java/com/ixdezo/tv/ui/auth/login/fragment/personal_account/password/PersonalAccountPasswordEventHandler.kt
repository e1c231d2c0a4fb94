/*
 * Applies one screen event to the password view model's state. StringHolder stores the typed text
 * and clears the error flag. AlternateSingleton either starts the login or, when the field is
 * empty, flags EMPTY_PASSWORD without sending any request.
 */
package com.ixdezo.tv.ui.auth.login.fragment.personal_account.password

import inputstate.InputState
import kotlinx.coroutines.flow.update
import app.singleton.AlternateSingleton
import app.singleton.SingletonBase
import app.singleton.StringHolder

// Routes password screen events to the view model.
class PersonalAccountPasswordEventHandler(private val viewModel: PersonalAccountPasswordViewModel) :
    Function1<SingletonBase, Unit> {

    override fun invoke(event: SingletonBase) {
        when (event) {
            is StringHolder -> onInputFocusChanged(event.value)
            is AlternateSingleton -> {
                // A submit is ignored while isLoading is true, and loginByContract sets that flag
                // before it calls the server.
                if (viewModel.formStateReader.value.isLoading) return
                if (viewModel.stateFlow.value.inputValue.isNotEmpty()) {
                    viewModel.validate()
                } else {
                    viewModel.stateFlow.update { currentData -> currentData.copy(isError = true, inputState = InputState.EMPTY_PASSWORD) }
                }
            }
            else -> Unit
        }
    }

    private fun onInputFocusChanged(value: String) {
        // Any edit clears isError, so an old failure state goes away as soon as the user types.
        viewModel.stateFlow.update { currentData -> currentData.copy(inputValue = value, isError = false) }
    }
}
