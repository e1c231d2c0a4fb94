/*
 * Moves focus to the requester's node; as a suspend function it needs a coroutine.
 */
package com.ixdezo.tv.ui.auth.login.fragment.personal_account

import androidx.compose.ui.focus.FocusRequester

suspend fun PersonalAccountScreenEffect2(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
