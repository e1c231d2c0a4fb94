package app.ui.layout

import x3.c_2

/**
 * Constraint lambda that pins a reference to its parent's top-end corner: top to top, end to end.
 */
object ConstraintFillBlock : Function1<c_2, Unit> {
    override fun invoke(constrainScope: c_2) {
        val filledWidth = constrainScope.top
        val constrainedLayoutReference = constrainScope.parent
        // Horizontal and vertical calls use the same zero padding and flag value, keeping both
        // axes symmetric.
        filledWidth.linkTo(
                constrainedLayoutReference.top)
        constrainScope.end.linkTo(
                constrainedLayoutReference.end)
    }
}
