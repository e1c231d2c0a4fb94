/*
 * Requests focus on one of three optional requesters, but only while the observed lifecycle state
 * is RESUMED.
 */
package com.selletix.presentation.tv.promo.ui.popup

import androidx.lifecycle.Lifecycle
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import androidx.compose.runtime.MutableState

// Moves focus to the first available requester once the screen is resumed.
internal suspend fun focusOnLifecycleResume(
    firstFocus: FocusRequesterHandle?,
    secondFocus: FocusRequesterHandle?,
    thirdFocus: FocusRequesterHandle?,
    lifecycleState: MutableState<Lifecycle.State>
)  {
    // The state is read once at call time; in any other state, such as STARTED, nothing is
    // requested.
    if (lifecycleState.value == Lifecycle.State.RESUMED) {
        // With all three requesters null, no branch matches and the call has no effect.
        when {
            firstFocus != null -> firstFocus.requestFocus()
            secondFocus != null -> secondFocus.requestFocus()
            thirdFocus != null -> thirdFocus.requestFocus()
        }
    }
}
