/*
 * Handles outcomes for the personal-account password view model, with kind choosing the branch.
 * Kind 0 maps a Throwable to a failure. A General.ServerError stores a retry action and puts the
 * error into the UI state with isError set. Any other failure sends the user to login. Any other
 * kind expects a List and navigates to login.
 */
package app.auth.passwordui

import app.state5.BaseViewModel.Companion.toFailure
import app.login2.NavigateToLoginEvent
import com.ixdezo.android.domain.exception.General
import com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel
import kotlinx.coroutines.flow.update

class PasswordErrorHandler(
    private val viewModel: PersonalAccountPasswordViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val failure = toFailure(value as Throwable)
                if (failure is General.ServerError) {
                    viewModel.setRetryAction(PasswordRetryAction(viewModel, 1))
                    viewModel._uiState.update { it.copy(isError = true, error = failure) }
                } else {
                    viewModel.authNavigationHolder.navigateToDestination(NavigateToLoginEvent)
                }
            }
            else -> {
                value as List<*>
                viewModel.authNavigationHolder.navigateToDestination(NavigateToLoginEvent)
            }
        }
    }

}
