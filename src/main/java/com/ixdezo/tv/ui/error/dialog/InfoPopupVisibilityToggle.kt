/*
 * Each call flips the boolean in visibleState and sets knownDirty on the held constraint set,
 * marking it dirty for the next layout, and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.ixdezo.tv.ui.error.dialog

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2
import androidx.compose.runtime.MutableState as StateCell

class InfoPopupVisibilityToggle(
    private val visibleState: StateCell<Boolean>,
    private val constraintState: a_2,
) : Function0<Any?> {
    override fun invoke(): Any? {
        visibleState.value = !(visibleState.value as Boolean)
        constraintState.knownDirty = true
        return Unit
    }
}
