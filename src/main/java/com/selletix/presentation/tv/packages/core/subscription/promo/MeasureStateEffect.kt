/*
 * Requests focus through the given FocusRequester; the promo content runs it once so the action
 * button starts focused.
 */
package com.selletix.presentation.tv.packages.core.subscription.promo

import androidx.compose.ui.focus.FocusRequester

internal class MeasureStateEffect(
    private val state: FocusRequester,
) {

    /**
     * Effect body:
     * ```
     * state.requestFocus()
     * ```
     */
    suspend fun invokeSuspend() {
        state.requestFocus()
    }
}
