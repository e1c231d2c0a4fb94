/*
 * A no-argument callback that toggles visibleState and then sets knownDirty on measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.auth.login.fragment.otp

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2

import androidx.compose.runtime.MutableState

class OtpContentConstraintLayoutLambda3(
    val visibleState: MutableState<Boolean>,
    val measurer: a_2,
) : Function0<Any?> {
    override fun invoke() {
        visibleState.value = !visibleState.value
        // This runs on every call, after the flip, so each toggle leaves measurer flagged whatever
        // the new value is.
        measurer.knownDirty = true
    }
}
