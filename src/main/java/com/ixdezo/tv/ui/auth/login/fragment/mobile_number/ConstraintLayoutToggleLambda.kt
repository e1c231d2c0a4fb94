/*
 * Flips the Boolean held in the shared toggle state and sets knownDirty on the inline constraint
 * set, so the two always change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ConstraintLayoutToggleLambda(
    val toggleState: MutableState<Any?>,
    val constraintSet: a_2
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The cast throws if the state holds anything but a Boolean, null included.
        toggleState.value = !(toggleState.value as Boolean)
        constraintSet.knownDirty = true
    }
}
