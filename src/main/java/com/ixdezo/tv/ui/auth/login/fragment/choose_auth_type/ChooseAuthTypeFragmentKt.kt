package com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

@Composable
fun ChooseLoginScreen(focusStateHolder: FocusRequesterHandle) {
    // Keyed on Unit, so focus is cleared once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        focusStateHolder.freeFocus()
    }
}
