/*
 * Handles outcomes for the OTP view model. Kind 0 maps a Throwable to a failure. A
 * General.ServerError sets a retry action and shows the server error message, and any other
 * failure navigates to login. Other kinds cast the value to a List and navigate to login.
 */
package app.constraint.lambdas

import app.login2.NavigateToLoginEvent
import com.ixdezo.android.domain.exception.General
import com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel
import app.state5.BaseViewModel.Companion.toFailure
import kotlinx.coroutines.flow.update
import otpstate.OtpServerErrorMessage

class OtpErrorHandler(val viewModel: OtpViewModel, val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        when (this.kind) {
            0 -> {
                val failure = toFailure(obj as Throwable)
                if (failure is General.ServerError) {
                    viewModel.setRetryAction(OtpDelayedResetLambda(viewModel, 1))
                    viewModel.state.update { it.copy(errorMessage = OtpServerErrorMessage) }
                    // This return keeps a server error on screen instead of also navigating away.
                    return
                }
                viewModel.authNavigationHolder.navigateToDestination(NavigateToLoginEvent)
            }
            else -> {
                obj as List<*>
                viewModel.authNavigationHolder.navigateToDestination(NavigateToLoginEvent)
            }
        }
    }
}
