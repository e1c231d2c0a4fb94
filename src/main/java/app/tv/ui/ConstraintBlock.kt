/*
 * Reusable constraint lambdas, applied through the ConstrainScope, whose id picks which edges link
 * to the parent.
 */
package app.tv.ui

import androidx.constraintlayout.compose.ConstrainScope as ConstraintScope

class ConstraintBlock(val id: Int) :
    Function1<ConstraintScope, Unit> {
    companion object {
        private const val HORIZONTAL_LINKS_ID = 0
        private const val VERTICAL_LINKS_ID = 1
        @JvmField
        val HORIZONTAL_LINKS = ConstraintBlock(HORIZONTAL_LINKS_ID)
        @JvmField
        val VERTICAL_LINKS = ConstraintBlock(VERTICAL_LINKS_ID)
    }

    override fun invoke(scope: ConstraintScope) {
        with(scope) {
            // Id 0 pins the top-end corner. Any other id, such as VERTICAL_LINKS with 1, links
            // start, end and bottom, spanning the bottom edge.
            when (id) {
                HORIZONTAL_LINKS_ID -> {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }

                else -> {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
            }
        }

    }
}
