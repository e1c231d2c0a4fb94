/*
 * Pins a composable's top and start edges to its parent's, for use as a constrainAs block.
 */
package ui.auth

import androidx.constraintlayout.compose.ConstrainScope

object ParentConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top)
        scope.start.linkTo(parent.start)
    }
}
