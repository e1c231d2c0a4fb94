/*
 * Requests focus on the given field when first composed, and again only when a different
 * FocusRequester is passed as the key.
 */
package com.ixdezo.tv.ui.auth.changePassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

@Suppress("FunctionName")
@Composable
internal fun Effects(
    passwordFocusRequester: FocusRequester,
) {
    LaunchedEffect(key1 = passwordFocusRequester) {
        passwordFocusRequester.requestFocus()
    }
}
