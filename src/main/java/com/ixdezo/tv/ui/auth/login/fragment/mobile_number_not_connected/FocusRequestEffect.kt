/*
 * Returns a suspend CoroutineScope block that, when run, requests focus through the given
 * FocusRequester.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected

import androidx.compose.ui.focus.FocusRequester as FocusHandle
import kotlinx.coroutines.CoroutineScope

internal fun FocusRequestEffect(focusRequester: FocusHandle): suspend CoroutineScope.() -> Unit = {
    focusRequester.requestFocus()
}
