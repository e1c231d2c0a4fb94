package app.ui.layout

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint lambda that pins a reference to its parent's top-end corner: top to top, end to end.
 */
object ConstraintFillBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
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
