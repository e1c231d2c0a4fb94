/*
 * Builds reusable ConstraintLayout constraint lambdas picked by an integer kind. Kind 0 pins the
 * element to the parent's top-start corner. Any other kind centres it horizontally and pins its
 * top to the parent's top.
 */
package app.auth.passwordui

import androidx.constraintlayout.compose.ConstrainScope

// Constraint blocks selected by kind.
class ConstrainBlock(private val kind: Int) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                val parent = scope.parent
                scope.start.linkTo(parent.start)
                scope.top.linkTo(parent.top)
            }

            else -> {
                val parent = scope.parent
                scope.centerHorizontallyTo(parent)
                scope.top.linkTo(parent.top)
            }
        }
    }

    companion object {
        val ALIGN_BOTH = ConstrainBlock(0)
        /**
         * Kind 1 falls into the centred branch, so this element is not linked to the parent's end.
         */
        val ALIGN_END = ConstrainBlock(1)
    }
}
