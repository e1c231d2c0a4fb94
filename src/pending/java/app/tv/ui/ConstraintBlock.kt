package app.tv.ui

import app.helpers.CommonUtils
import constraint.ConstraintScope

/**
 * Any id other than HORIZONTAL_LINKS_ID falls into the vertical branch, not just
 * VERTICAL_LINKS_ID.
 */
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
            // Id 0 pins end and top to the parent. Every other id pins start, bottom and end, each
            // with zero bias and margin 6.
            when (id) {
                HORIZONTAL_LINKS_ID -> {
                    CommonUtils.applyHorizontalPadding(end, parent.end, 0.0f, 6)
                    CommonUtils.applyVerticalPadding(top, parent.top, 0.0f, 6)
                }

                else -> {
                    CommonUtils.applyHorizontalPadding(start, parent.start, 0.0f, 6)
                    CommonUtils.applyVerticalPadding(bottom, parent.bottom, 0.0f, 6)
                    CommonUtils.applyHorizontalPadding(end, parent.end, 0.0f, 6)
                }
            }
        }

    }
}
