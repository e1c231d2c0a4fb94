/*
 * Sets the held b_2 instance as the designInfoProvider of the semantics receiver it is invoked
 * with, so the measurer is published through semantics, and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.ixdezo.tv.ui.error.dialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.constraintlayout.compose.designInfoProvider

class InfoPopupConstraintSetter(
    private val constraintSet: b_2,
) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        (target as SemanticsPropertyReceiver).designInfoProvider = constraintSet
        return Unit
    }
}
