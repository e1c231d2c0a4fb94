package app.auth.mobile

import popups.Popup
import app.carousel.AbstractScrollConfig

data class MobileNumberState(
    val mobileNumber: String,
    val isError: Boolean,
    val resError: AbstractScrollConfig,
    val isLoading: Boolean,
    val popup: Popup?
) {
    /**
     * The label reads EnterMobileNumberState, so logs show that name instead of MobileNumberState.
     */
    override fun toString(): String =
        "EnterMobileNumberState(mobileNumber=$mobileNumber, isError=$isError, resError=$resError, isLoading=$isLoading, popup=$popup)"
}
