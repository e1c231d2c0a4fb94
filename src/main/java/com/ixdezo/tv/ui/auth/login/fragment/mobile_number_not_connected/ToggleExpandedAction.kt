/*
 * Toggles the Boolean in expandedState and sets knownDirty on the held ConstraintSetForInlineDsl
 * through the file's visibility suppressions, so the set counts as changed; a null or non-Boolean
 * value makes the cast throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as a_2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState as MutableValue

class ToggleExpandedAction(
    @JvmField val expandedState: MutableValue<Any?>,
    @JvmField val constraintScope: a_2
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        expandedState.value = !(expandedState.value as Boolean)
        constraintScope.knownDirty = true
        return Unit
    }
}
