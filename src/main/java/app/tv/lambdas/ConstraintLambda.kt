/*
 * Supplies three fixed ConstrainScope blocks, chosen by caseIndex, that pin a composable to the
 * parent's start edge and to its top, vertical center or bottom.
 */
package app.tv.lambdas

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda(val caseIndex: Int): Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                val scope = p1 as ConstrainScope
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
            }
            1 -> {
                val scope = p1 as ConstrainScope
                scope.start.linkTo(scope.parent.start)
                // Linking both top and bottom to the parent centers the item vertically.
                scope.linkTo(top = scope.parent.top, bottom = scope.parent.bottom)
            }
            else -> {
                // Any index other than 0 or 1, not only 2, lands here.
                val scope = p1 as ConstrainScope
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
            }
        }
        return Unit
    }
    companion object {
        val START_TOP = ConstraintLambda(0)
        val START_CENTER_VERTICALLY = ConstraintLambda(1)
        val START_BOTTOM = ConstraintLambda(2)
    }
}
