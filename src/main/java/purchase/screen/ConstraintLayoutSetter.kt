/*
 * Constraint blocks that place a child relative to the reference given as parentConstraint, and
 * refId picks the spacing and horizontal alignment. Anything that is not a ConstrainScope makes
 * the cast fail.
 */
package purchase.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference as d_2

internal class ConstraintLayoutSetter(
    private val parentConstraint: d_2,
    private val refId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (refId) {
            0 -> {
                val scope = value as ConstrainScope
                // Case 0: the top sits 56 dp below the reference, and no horizontal link is set.
                scope.top.linkTo(parentConstraint.bottom, 56.dp)
            }
            1 -> {
                // Case 1: the top sits 6 dp below the reference, and the child is centered between
                // the parent's start and end.
                val scope = value as ConstrainScope
                scope.top.linkTo(parentConstraint.bottom, 6.dp)
                val anchor = scope.end
                val parent = scope.parent
                anchor.linkTo(parent.end)
                scope.start.linkTo(parent.start)
            }
            2 -> {
                val scope = value as ConstrainScope
                // Case 2: the bottom sits 4 dp above the reference's top, so the child lies above
                // it, centered horizontally.
                scope.bottom.linkTo(parentConstraint.top, 4.dp)
                val anchor = scope.start
                val parent = scope.parent
                anchor.linkTo(parent.start)
                scope.end.linkTo(parent.end)
            }
            3 -> {
                // Refs 3 and above behave the same: directly below the reference with no margin,
                // aligned to the parent's start.
                val scope = value as ConstrainScope
                scope.top.linkTo(parentConstraint.bottom)
                scope.start.linkTo(scope.parent.start)
            }
            else -> {
                val scope = value as ConstrainScope
                scope.top.linkTo(parentConstraint.bottom)
                scope.start.linkTo(scope.parent.start)
            }
        }
    }
}
