package otpstate

import inputstate.InputState

/**
 * Screen state of one-time code entry; resendTimerSeconds counts down to the moment a new code
 * may be asked for.
 */
data class OtpState(
    val code: String,
    val isLoading: Boolean,
    val inputState: InputState,
    val hasError: Boolean,
    val isResendAvailable: Boolean,
    val resendTimerSeconds: Int,
    val mobileNumber: String,
    val showMultipleAccountsDialog: Boolean,
    val errorMessage: OtpPopupData?,
    val popup: OtpPopupData?,
)
