package com.selletix.presentation.tv.packages.core.subscription.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester

/**
 * Round back arrow of the details screens: focusRequester reaches it, down moves to
 * nextFocusRequester, and focusable false keeps focus off it.
 */
@Composable
fun BackButton(
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    focusable: Boolean,
) {
    components.BackButton(
        modifier = Modifier
            .focusRequester(focusRequester)
            .focusProperties {
                canFocus = focusable
                down = nextFocusRequester
            },
        onClick = onClick,
    )
}
