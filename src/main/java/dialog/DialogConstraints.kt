/*
 * Reusable ConstraintLayout-in-Compose blocks for constrainAs: each pins an element to the
 * parent's top or bottom edge and centres it horizontally by linking both start and end.
 */
package dialog


/**
 * Constraint blocks for `constrainAs`.
 */
internal object DialogConstraints {
    val TOP_CONSTRAINT: androidx.constraintlayout.compose.ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    val BOTTOM_CONSTRAINT: androidx.constraintlayout.compose.ConstrainScope.() -> Unit = {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
