package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import a2.r_2

/**
 * Only requests focus on the input; the keyboard is left as it is.
 */
internal suspend fun enterMobileNumberScreenFocus(focusToInput: r_2) {
    focusToInput.requestFocus()
}
