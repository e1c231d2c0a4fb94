package com.ixdezo.tv.ui.error.dialog

import androidx.constraintlayout.compose.b_2
import constraint.LayoutSemantics
import semantics.SemanticsTarget

class InfoPopupConstraintSetter(
    private val constraintSet: b_2,
) : Function1<Any?, Any?> {
    /**
     * Attaches the constraint set to the semantics target as design info; the target must be a
     * SemanticsTarget.
     */
    override fun invoke(target: Any?): Any? {
        LayoutSemantics.setDesignInfo(target as SemanticsTarget, constraintSet)
        return Unit
    }
}
