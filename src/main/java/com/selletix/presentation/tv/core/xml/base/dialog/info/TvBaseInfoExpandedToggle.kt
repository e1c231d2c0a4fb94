/*
 * Each call flips the shared boolean state and then sets knownDirty on the stored inline
 * constraint set. The flag is set after every toggle, including a toggle back to the first value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2
import androidx.compose.runtime.MutableState as MutableValue

class TvBaseInfoExpandedToggle(
    private val expandedState: MutableValue<Boolean>,
    private val scope: a_2,
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        scope.knownDirty = true
    }
}
