@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.ixdezo.tv.ui.profile.subscription

import androidx.compose.runtime.MutableState as x0_2

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2

class ContentScreenVisibilityToggle(
    private val visibilityState: x0_2<Boolean>,
    private val motionState: a_2
) : () -> Unit {
    /**
     * Flips the boolean state and then sets the motion flag; both writes happen on every call, so
     * two calls restore visibility but leave the flag set.
     */
    override fun invoke() {
        visibilityState.value = !visibilityState.value
        motionState.knownDirty = true
    }
}
