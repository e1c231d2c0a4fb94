package app.account.state

import app.carousel.AbstractScrollConfig
import inputstate.InputState

/**
 * resError defaults to InputState.DEFAULT, so states without an error can omit it.
 */
data class PersonalAccountState(
    val account: String,
    val isError: Boolean,
    val resError: AbstractScrollConfig = InputState.DEFAULT,
    val isLoading: Boolean = false
)
