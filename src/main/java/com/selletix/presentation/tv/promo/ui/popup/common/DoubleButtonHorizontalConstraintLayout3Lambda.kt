/*
 * Callback that flips a boolean state and marks the inline constraint set as dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.selletix.presentation.tv.promo.ui.popup.common

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class DoubleButtonHorizontalConstraintLayout3Lambda(
    val expandedState: MutableState<Boolean>,
    val layoutScope: androidx.constraintlayout.compose.ConstraintSetForInlineDsl
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        expandedState.value = !(expandedState.value as Boolean)
        // Set right after the flip so the constraint set is flagged as changed together with the
        // new state value.
        layoutScope.knownDirty = true
    }
}
