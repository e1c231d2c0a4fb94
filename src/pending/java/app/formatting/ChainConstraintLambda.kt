/*
 * Supplies a constrain block whose branch depends on mode. The two-argument constructor fixes mode
 * at 2, while the three-argument one accepts any value. Modes 0 and 1 share one branch, and every
 * other value takes the second. In both branches, spread chooses between two alternatives, and
 * parentRef provides one of the link targets.
 */
package app.formatting

import androidx.compose.ui.unit.dp

class ChainConstraintLambda : Function1<Any, Unit> {
    /**
     * Fixing mode at 2 sends every instance built here into the else branch of invoke.
     */
    constructor(parentId: x3.d_2, spreadTop: Boolean) {
        this.mode = 2
        this.parentRef = parentId
        this.spread = spreadTop
    }

    constructor(spreadTop: Boolean, parentId: x3.d_2, mode: Int) {
        this.mode = mode
        this.spread = spreadTop
        this.parentRef = parentId
    }

    val mode: Int
    val spread: Boolean
    val parentRef: x3.d_2

    override fun invoke(scope: Any) {
        when (mode) {
            0, 1 ->  {
                scope as androidx.constraintlayout.compose.ConstrainScope
                val delegate3 = scope.f
                val delegate2 = scope.d
                // With spread set, the link goes to parentRef and the string passed to scope.d is
                // "spread". Without it, the link goes to scope.c.e and the string is "wrap".
                if (spread) {
                    delegate2.linkTo(scope.c.c)
                    delegate3.linkTo(parentRef.c)
                    scope.d(x3.k_2("spread"))
                } else {
                    delegate2.linkTo(scope.c.c)
                    delegate3.linkTo(scope.c.e)
                    scope.d(x3.k_2("wrap"))
                }
                scope.e.linkTo(scope.c.d)
                scope.g.linkTo(scope.c.f)
                scope.i.setValue(scope, androidx.constraintlayout.compose.ConstrainScope.k[1], x3.k_2("wrap"))
            }
            else -> {
                scope as androidx.constraintlayout.compose.ConstrainScope
                // This is the only link in either branch that carries a margin, a fixed 16.dp.
                scope.g.linkTo(parentRef.d, 16.dp)
                scope.d.linkTo(scope.c.c)
                scope.f.linkTo(scope.c.e)
                // spread selects x3.n_2.b, and otherwise x3.n_2.c is used.
                scope.j.setValue(scope, androidx.constraintlayout.compose.ConstrainScope.k[2], if (spread) x3.n_2.b else x3.n_2.c)
            }
        }
    }
}
