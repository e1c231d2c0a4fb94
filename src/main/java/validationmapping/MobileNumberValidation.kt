package validationmapping

import com.ixdezo.android.domain.exception.MobileNumberTextErrorType
import inputstate.InputState

/** The input state a mobile-number field shows for the result of checking its number. */
fun MobileNumberTextErrorType.mapValidation(): InputState = when (this) {
    MobileNumberTextErrorType.NONE -> InputState.VALID
    MobileNumberTextErrorType.EMPTY -> InputState.EMPTY
    MobileNumberTextErrorType.INCORRECT, MobileNumberTextErrorType.UNSUPPORTED -> InputState.INVALID
}
