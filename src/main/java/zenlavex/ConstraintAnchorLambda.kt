/*
 * Supplies reusable constraint blocks for ConstraintLayout in Compose, each pinning an element to
 * two edges of its parent: top-start, top-end or bottom-start. The shared companion instances let
 * callers pass one object instead of building a new lambda on each use.
 */
package zenlavex

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintAnchorLambda(val variant: Int) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Any variant other than 0 or 1 is treated as bottom-start, so the 2 in BOTTOM_START is
        // never matched on its own.
        when (variant) {
            0 -> {
                scope.start.linkTo(parent.start)
                scope.top.linkTo(parent.top)
            }
            1 -> {
                scope.end.linkTo(parent.end)
                scope.top.linkTo(parent.top)
            }
            else -> {
                scope.start.linkTo(parent.start)
                scope.bottom.linkTo(parent.bottom)
            }
        }
    }

    companion object {
        @JvmField
        val TOP_START = ConstraintAnchorLambda(0)

        @JvmField
        val TOP_END = ConstraintAnchorLambda(1)

        @JvmField
        val BOTTOM_START = ConstraintAnchorLambda(2)
    }
}
