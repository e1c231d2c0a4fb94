package app.ui.compose3

import app.helpers.CommonUtils
import x3.c_2

/**
 * One class stands for two constraint blocks, picked by kind; only 0 selects the START branch, any
 * other value behaves like CENTER.
 */
class ConstraintLambda(
    val kind: Int
) : (c_2) -> Unit {

    override fun invoke(
        p1: c_2
    ) {
        when(kind) {
            0 -> {
                val start = p1.e
                val bottom = p1.d
                val top = p1.c
                CommonUtils.applyVerticalPadding(bottom, top.c, 0F, 6)
                CommonUtils.applyHorizontalPadding(start, top.d, 0F, 6)
            }
            else -> {
                val start = p1.e
                val top = p1.c
                // Only this branch calls c_2.a on the top anchor instead of applying vertical
                // padding.
                c_2.a(p1, top)
                CommonUtils.applyHorizontalPadding(start, top.d, 0F, 6)
            }

        }
    }

    companion object {
        /**
         * Shared instances so callers reuse one lambda per kind rather than allocating.
         */
        val START = ConstraintLambda(0)
        val CENTER = ConstraintLambda(1)
    }
}
