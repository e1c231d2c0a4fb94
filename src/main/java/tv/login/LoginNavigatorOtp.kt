/*
 * Removes both OTP screens from the back stack.
 */
package tv.login

import androidx.fragment.app.FragmentManager
import app.login.LoginNavigator

fun LoginNavigator.removeAllOtpFragment(fm: FragmentManager) {
    // A pop after the state is saved would throw, so in that case the call does nothing.
    if (fm.isStateSaved) return
    fm.popBackStack("OTP_WITH_MULTIPLE_ACCOUNT_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    fm.popBackStack("OTP_FRAGMENT_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
