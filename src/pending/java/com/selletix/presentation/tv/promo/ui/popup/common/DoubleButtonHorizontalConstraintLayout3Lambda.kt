package com.selletix.presentation.tv.promo.ui.popup.common

import kotlin.jvm.internal.Lambda
import runtime.MutableValueState

class DoubleButtonHorizontalConstraintLayout3Lambda(
    val expandedState: MutableValueState,
    val layoutScope: androidx.constraintlayout.compose.a_2
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Flips the Boolean in the state; the cast fails if the state holds anything else.
     */
    override fun invoke() {
        expandedState.setValue(!(expandedState.getValue() as Boolean))
        // Set after the toggle so the scope sees the flag alongside the new value.
        layoutScope.E = true
    }
}
