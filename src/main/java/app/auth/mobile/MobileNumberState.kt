/*
 * Screen state for entering a mobile number: the typed number, error flags, loading flag and an
 * optional popup, printed by toString under the label EnterMobileNumberState.
 */
package app.auth.mobile

import otpstate.OtpPopupData as Popup
import inputstate.InputState

data class MobileNumberState(
    val mobileNumber: String,
    val isError: Boolean,
    val resError: InputState,
    val isLoading: Boolean,
    val popup: Popup?
) {
    override fun toString(): String =
        "EnterMobileNumberState(mobileNumber=$mobileNumber, isError=$isError, resError=$resError, isLoading=$isLoading, popup=$popup)"
}
