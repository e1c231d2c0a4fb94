/*
 * Turns screen events into view-model changes. A StringHolder puts new account text into the state
 * and clears the error flag. AlternateSingleton submits the account if one was typed, or flags an
 * error if not. Any other event is ignored.
 */
package com.ixdezo.tv.ui.auth.login.fragment.personal_account

import androidx.lifecycle.viewModelScope
import app.singleton.AlternateSingleton
import app.singleton.OtpRequestSucceededEvent
import app.singleton.SingletonBase
import app.singleton.StringHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements the function type, so an instance can be passed straight in as the screen's event
 * callback.
 */
class PersonalAccountEventHandler(
    private val viewModel: PersonalAccountViewModel
) : (SingletonBase) -> Unit {
    override fun invoke(event: SingletonBase) {
        with(viewModel) {
            when (event) {
                is AlternateSingleton -> {
                    // An empty account never navigates; it only sets isError, which the input
                    // field displays.
                    if (uiState.value.account.isNotEmpty()) {
                        viewModelScope.launch {
                            // Emitted before navigateUp, which saves the account and then
                            // navigates.
                            effects.emit(OtpRequestSucceededEvent)
                            navigateUp()
                        }
                    } else {
                        uiState.update { it.copy(isError = true) }
                    }
                }

                is StringHolder -> {
                    uiState.update { it.copy(account = event.value, isError = false) }
                }

                else -> {}
            }
        }
    }
}
