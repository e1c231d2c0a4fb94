/*
 * Immutable screen state: entered mobile number, error and loading flags, an InputState error and
 * an optional server error.
 */
package app.state2

import inputstate.InputState
import com.ixdezo.android.domain.exception.General

data class PersonalAccountNotConnectedState(
    val mobileNumber: String,
    val isError: Boolean,
    val resError: InputState,
    val isLoading: Boolean,
    val serverError: General.ServerError?
)
