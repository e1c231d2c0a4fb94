/*
 * Constraint blocks for a ConstraintScope, shared as two singletons. Kind 0 passes start with the
 * reference's top, and end with its bottom, to the CommonUtils padding helpers, each with 0f and
 * 6. Kind 1 first links the scope to the reference, then applies the same end and bottom call.
 */
package app.constraint.lambdas

import app.helpers.CommonUtils
import constraints.ConstraintScope

class ConstraintLambda(val kind: Int) : Function1<ConstraintScope, Unit> {
    override fun invoke(constrainScope: ConstraintScope) {
        when (this.kind) {
            0 -> {
                val constraintRef = constrainScope.ref
                val anchor = constraintRef.top
                val horizontalPadding = constrainScope.start
                CommonUtils.applyVerticalPadding(horizontalPadding, anchor, 0.0f, 6)
                val right = constraintRef.bottom
                CommonUtils.applyHorizontalPadding(constrainScope.end, right, 0.0f, 6)
            }
            else -> {
                val constraintRef2 = constrainScope.ref
                ConstraintScope.linkTo(constrainScope, constraintRef2)
                CommonUtils.applyHorizontalPadding(constrainScope.end, constraintRef2.bottom, 0.0f, 6)
            }
        }
    }

    companion object {
        @JvmField
        val START_ALIGNED: ConstraintLambda = ConstraintLambda(0)

        @JvmField
        val END_ALIGNED: ConstraintLambda = ConstraintLambda(1)
    }
}
