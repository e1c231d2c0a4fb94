/*
 * Requests focus on the input, then calls e_2.c(), then calls b() on the keyboard controller,
 * skipping that last step when the controller is null.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.compose.ui.focus.FocusRequester
import hn0.e_2
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun enterMobileNumberScreenEffect(
    focusToInput: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    focusToInput.requestFocus()
    e_2.c()
    keyboardController?.b()
}
