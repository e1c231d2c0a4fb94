/*
 * Moves focus to the given requester, which must already be attached to a composable.
 */
package com.selletix.presentation.tv.parental.control.core

import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

internal suspend fun parentalControlScreenEffect(loginFocusRequester: FocusRequesterHandle) {
    loginFocusRequester.requestFocus()
}
