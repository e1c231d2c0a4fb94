package loginstate

import com.ixdezo.android.domain.exception.General
import inputstate.InputState

/**
 * Form state of sign-in by personal account and password; serverError may be null even when
 * isError is set.
 */
data class PersonalAccountPasswordState(
    val accountName: String,
    val inputValue: String,
    val isLoading: Boolean,
    val inputState: InputState,
    val isError: Boolean,
    val subscriberInactive: Boolean,
    val serverError: General.ServerError?,
    // Raised to close the password error popup; the screen hides the keyboard and clears it.
    val resetPasswordErrorPopup: Boolean = false,
)
