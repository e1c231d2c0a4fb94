/*
 * Holds an account string with its error, input-state and loading flags.
 */
package app.account.state

import inputstate.InputState

data class PersonalAccountState(
    val account: String,
    val isError: Boolean,
    val resError: InputState = InputState.DEFAULT,
    val isLoading: Boolean = false
)
