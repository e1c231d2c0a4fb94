/*
 * A click callback that flips a Boolean expand state and marks the inline constraint set as dirty,
 * so one click changes the state and also requests new constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2
import androidx.compose.runtime.MutableState

class ExpandToggleLambda(
    val expandedState: MutableState<Boolean>,
    val measureState: a_2
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        // Flags the constraint state for an update
        measureState.knownDirty = true
    }
}
