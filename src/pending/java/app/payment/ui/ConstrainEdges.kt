package app.payment.ui

import app.helpers.CommonUtils
import x3.c_2

class ConstrainEdges(
    private val kind: Int,
) : (c_2) -> Unit {

    /**
     * Kind 0 adds a third horizontal constraint; every kind other than 0 applies only the first
     * two.
     */
    override fun invoke(scope: c_2) {
        when (kind) {
            0 -> {
                val parent = scope.c
                CommonUtils.applyHorizontalPadding(scope.e, parent.d, 0.0f, 6)
                CommonUtils.applyVerticalPadding(scope.f, parent.e, 0.0f, 6)
                CommonUtils.applyHorizontalPadding(scope.g, parent.f, 0.0f, 6)
            }

            else -> {
                val parent = scope.c
                CommonUtils.applyHorizontalPadding(scope.e, parent.d, 0.0f, 6)
                CommonUtils.applyVerticalPadding(scope.f, parent.e, 0.0f, 6)
            }
        }
    }

    companion object {
        val ALIGN_START = ConstrainEdges(0)
        val ALIGN_END = ConstrainEdges(1)
    }
}
