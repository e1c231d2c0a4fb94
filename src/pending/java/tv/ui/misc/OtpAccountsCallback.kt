/*
 * Handles one outcome for the OTP multiple-accounts view model, chosen by kind. Kind 0 treats its
 * argument as a failure: a server error sets a retry action and shows the error in state, and any
 * other failure navigates to login. Any other kind navigates to login whatever the argument.
 */
package tv.ui.misc

import app.login2.NavigateToLoginEvent
import app.state5.BaseViewModel
import com.ixdezo.android.domain.exception.General
import com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsViewModel
import kotlinx.coroutines.flow.update

class OtpAccountsCallback(val model: OtpWithMultipleAccountsViewModel, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 the argument must be a Throwable; the cast throws otherwise.
                val error = BaseViewModel.toFailure(p1 as Throwable)
                if (error is General.ServerError) {
                    // The retry action is set before the state update, so it is already in place
                    // when the error appears.
                    model.setRetryAction(OtpRetryAction(model, 2))
                    val flow = model.state
                    // update applies the copy atomically, so concurrent writers to the state flow
                    // are not lost.
                    flow.update {
                        it.copy(isError = true, serverError = error)
                    }
                } else {
                    model.authNavigation.navigateToDestination(NavigateToLoginEvent)
                }
            }
            else -> model.authNavigation.navigateToDestination(NavigateToLoginEvent)
        }
    }
}
