/*
 * Flips a Boolean held in a MutableState, then sets knownDirty on a ConstraintSetForInlineDsl, so
 * one call both changes the state and marks the inline constraint set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.selletix.presentation.tv.packages.core.subscription.purchase

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2
import androidx.compose.runtime.MutableState

/**
 * Инвертирует флаг повторного измерения и помечает набор ограничений как изменённый.
 */
class PasswordVisibilityToggleLambda(
    val visibleState: MutableState<Any?>,
    val layoutState: a_2
) : Function0<Unit> {

    override fun invoke() {
        // visibleState must hold a non-null Boolean, because any other value makes the cast throw.
        // true becomes false, and false becomes true.
        visibleState.value = !(visibleState.value as Boolean)
        layoutState.knownDirty = true
    }
}
