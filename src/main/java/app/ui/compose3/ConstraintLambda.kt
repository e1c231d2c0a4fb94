/*
 * Constraint blocks for Compose ConstraintLayout. Kind 0 links an element's start and top to the
 * parent's start and top, and any other kind centres it horizontally on the parent and links its
 * top to the parent's top.
 */
package app.ui.compose3

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda(
    val kind: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(
        p1: ConstrainScope
    ) {
        when(kind) {
            0 -> {
                val top = p1.top
                val start = p1.start
                val parent = p1.parent
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
            else -> {
                val top = p1.top
                val parent = p1.parent
                p1.centerHorizontallyTo(parent)
                top.linkTo(parent.top)
            }

        }
    }

    /**
     * START and CENTER are shared instances for kinds 0 and 1; any nonzero kind behaves like
     * CENTER.
     */
    companion object {
        val START = ConstraintLambda(0)
        val CENTER = ConstraintLambda(1)
    }
}
