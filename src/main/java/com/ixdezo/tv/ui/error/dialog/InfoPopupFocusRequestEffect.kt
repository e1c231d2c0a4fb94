/*
 * Suspending body of the popup's launched effect, which moves focus to the confirm button's
 * requester.
 */
package com.ixdezo.tv.ui.error.dialog

import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

internal suspend fun infoPopupFocusRequestEffect(confirmButtonFocusRequester: FocusRequesterHandle) {
    confirmButtonFocusRequester.requestFocus()
}
