package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import a2.r_2
import hn0.e_2
import w2.a1_2

/**
 * Moves focus to the input, calls e_2.c, then uses the keyboard controller; a null controller
 * skips that step.
 */
internal suspend fun enterMobileNumberScreenEffect(
    focusToInput: r_2,
    keyboardController: a1_2?
) {
    focusToInput.requestFocus()
    e_2.c()
    keyboardController?.b()
}
