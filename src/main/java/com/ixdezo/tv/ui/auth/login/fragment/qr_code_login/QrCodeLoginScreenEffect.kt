package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

// Moves focus to the given requester once the screen enters composition.
@Composable
fun QrCodeLoginScreenEffect(focusRequester: FocusRequester) {
    // With a Unit key, focus is requested only on first composition, not on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
