/*
 * Flips a boolean state on each call and then marks the inline constraint set dirty, so the
 * constraint layout recomputes its constraints on the next measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.selletix.presentation.tv.packages.core.subscription.promo

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2

/**
 * Toggles [expandedState] and flags [measureState] so the layout is
 * measured again.
 */
class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>,
    private val measureState: a_2,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        // Set after the flip, so the recomputation sees the new value.
        measureState.knownDirty = true
    }
}
