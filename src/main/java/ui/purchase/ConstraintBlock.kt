/*
 * Supplies two shared constrainAs lambdas for ConstraintLayout in Compose. ConstrainStart pins the
 * child to the parent's top-start corner, and ConstrainEnd centres it horizontally at the parent's
 * top.
 */
package ui.purchase

import androidx.constraintlayout.compose.ConstrainScope

// Two constrainAs blocks share this class; kind selects which one runs.
class ConstraintBlock(val kind: Int) : Function1<Any, Unit> {
    companion object {
        @JvmField
        val ConstrainStart = ConstraintBlock(0)

        @JvmField
        val ConstrainEnd = ConstraintBlock(1)
    }
    override fun invoke(p1: Any) {
        when (this.kind) {
            0 -> {
                // The argument must be a ConstrainScope; anything else throws ClassCastException.
                val constrainAs = p1 as ConstrainScope
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.top.linkTo(constrainAs.parent.top)
            }
            else -> {
                val constrainAs = p1 as ConstrainScope
                constrainAs.centerHorizontallyTo(constrainAs.parent)
                constrainAs.top.linkTo(constrainAs.parent.top)
            }
        }
    }
}
