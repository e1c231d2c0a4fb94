/*
 * Runs one of two actions on a change-password fragment, chosen by caseId. When caseId is 0, it
 * flags the view model state to close the keyboard and then triggers back navigation. Any other
 * value opens the forgot-password dialog through the navigation callback.
 */
package ui.auth

import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordFragment
import com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel
import com.ixdezo.tv.ui.auth.login.fragment.restore.ForgotPasswordFragment
import dispatch.SelectionCallbacks
import app.tv.support.AppHelpers
import kotlinx.coroutines.flow.update

class ChangePasswordFragmentAction(
    val fragment: ChangeAuthPasswordFragment,
    val caseId: Int
) : () -> Unit {

    override fun invoke() {
        when (caseId) {
            0 -> {
                val viewModel = fragment.viewModelDelegate
                viewModel.state.update {
                    it.copy(needCloseKeyboard = true)
                }
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val navigator = fragment.homeContentNavigation
                navigator.callback
                    ?.let { AppHelpers.showDialogWithDefaults(it as SelectionCallbacks, ForgotPasswordFragment(), "RESTORE_PASSWORD_FRAGMENT_TAG", 4) }
            }
        }
    }
}
