package app.ui.layout

import app.helpers.CommonUtils
import x3.c_2

/**
 * Constraint lambda that stretches a reference across its parent on both axes.
 */
object ConstraintFillBlock : Function1<c_2, Unit> {
    override fun invoke(constrainScope: c_2) {
        val filledWidth = constrainScope.e
        val constrainedLayoutReference = constrainScope.c
        // Horizontal and vertical calls use the same zero padding and flag value, keeping both
        // axes symmetric.
        CommonUtils.applyHorizontalPadding(filledWidth,
                constrainedLayoutReference.d, 0.0f, 6)
        CommonUtils.applyVerticalPadding(constrainScope.f,
                constrainedLayoutReference.e, 0.0f, 6)
    }
}
