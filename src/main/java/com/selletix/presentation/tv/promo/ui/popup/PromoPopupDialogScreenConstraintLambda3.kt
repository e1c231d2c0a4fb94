/*
 * Toggles a boolean visibility state and sets knownDirty on the inline constraint set on every
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.selletix.presentation.tv.promo.ui.popup

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class PromoPopupDialogScreenConstraintLambda3(
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val constraintScope: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        visibleState.value = !(visibleState.value as Boolean)
        // Set after each flip and never cleared here, whatever the new visibility value is.
        constraintScope.knownDirty = true
    }
}
