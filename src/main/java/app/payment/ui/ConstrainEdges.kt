/*
 * Builds ConstraintLayout constraint lambdas picked by kind. Kind 0 links top, end and bottom to
 * the parent, which centres the element vertically along the end edge. Any other kind links only
 * top and end, placing it in the top-end corner.
 */
package app.payment.ui

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainEdges(
    private val kind: Int,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                val parent = scope.parent
                scope.top.linkTo(parent.top)
                scope.end.linkTo(parent.end)
                scope.bottom.linkTo(parent.bottom)
            }

            else -> {
                val parent = scope.parent
                scope.top.linkTo(parent.top)
                scope.end.linkTo(parent.end)
            }
        }
    }

    companion object {
        val ALIGN_START = ConstrainEdges(0)
        val ALIGN_END = ConstrainEdges(1)
    }
}
