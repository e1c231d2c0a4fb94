package app.auth.passwordui

import app.helpers.CommonUtils
import x3.c_2

// Constraint blocks selected by kind.
class ConstrainBlock(private val kind: Int) : (c_2) -> Unit {

    /**
     * Any kind other than 0 takes the second branch, so ALIGN_END (kind 1) is not the only value
     * that reaches it.
     */
    override fun invoke(scope: c_2) {
        when (kind) {
            0 -> {
                val parent = scope.c
                CommonUtils.applyVerticalPadding(scope.d, parent.c, 0.0f, 6)
                CommonUtils.applyHorizontalPadding(scope.e, parent.d, 0.0f, 6)
            }

            else -> {
                val parent = scope.c
                // Takes the place of the vertical padding call in kind 0; the horizontal
                // constraint is the same in both branches.
                c_2.a(scope, parent)
                CommonUtils.applyHorizontalPadding(scope.e, parent.d, 0.0f, 6)
            }
        }
    }

    companion object {
        val ALIGN_BOTH = ConstrainBlock(0)
        val ALIGN_END = ConstrainBlock(1)
    }
}
