/*
 * Callbacks for the not-connected view model. Kind 0 turns a failure cause into either a retryable
 * server-error state or navigation onward, and any other kind always sends NavigateNextEvent.
 */
package app.ui.compose3

import com.ixdezo.android.domain.exception.General
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel
import kotlinx.coroutines.flow.update
import app.state5.BaseViewModel.Companion.toFailure
import app.login2.NavigateNextEvent

class NotConnectedErrorLambda(
    val viewModel: MobileNumberNotConnectedViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(cause: Any?) {
        when(kind) {
            0 -> {
                // cause must be a non-null Throwable, or the cast throws before toFailure runs.
                val failure = toFailure(cause as Throwable)
                // A server error stores a kind 1 ViewModelActionLambda as the retry action and
                // puts the failure into state with isError set. Every other failure sends
                // NavigateNextEvent instead.
                if (failure is General.ServerError) {
                    viewModel.setRetryAction(ViewModelActionLambda(viewModel, 1))
                    viewModel.mutableState.update {
                        it.copy(
                            isError = true,
                            serverError = failure
                        )
                    }
                } else {
                    viewModel.navigationEvent.send(NavigateNextEvent)
                }
            }
            else -> {
                viewModel.navigationEvent.send(NavigateNextEvent)
            }
        }
    }
}
