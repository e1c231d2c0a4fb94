package com.selletix.presentation.tv.parental.control.core

import a2.FocusRequesterHandle

/**
 * Moves focus to the login field when the effect runs.
 */
internal suspend fun parentalControlScreenEffect(loginFocusRequester: FocusRequesterHandle) {
    loginFocusRequester.requestFocus()
}
