/*
 * Requests focus for the given requester, callable from a coroutine.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.compose.ui.focus.FocusRequester

internal suspend fun enterMobileNumberScreenFocus(focusToInput: FocusRequester) {
    focusToInput.requestFocus()
}
