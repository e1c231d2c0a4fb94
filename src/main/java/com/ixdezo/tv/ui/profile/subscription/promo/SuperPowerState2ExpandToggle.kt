/*
 * Flips a boolean MutableState and then marks the inline constraint set as knownDirty. One call
 * turns false into true, or true into false, and flags the constraints as changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.ixdezo.tv.ui.profile.subscription.promo

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2

import androidx.compose.runtime.MutableState as x0_2

import kotlin.jvm.internal.Lambda

class SuperPowerState2ExpandToggle(
    val expandedState: x0_2<Boolean>,
    val constraintState: a_2
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintState.knownDirty = true
    }
}
