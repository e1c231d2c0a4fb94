package dialog

import app.helpers.CommonUtils

/**
 * Constraint blocks for `constrainAs`.
 */
internal object DialogConstraints {
    /**
     * Both blocks pin the same two vertical edges and differ only in the horizontal anchor they
     * use.
     */
    val TOP_CONSTRAINT: x3.c_2.() -> Unit = {
        CommonUtils.applyHorizontalPadding(e, c.d, 0.0F, 6)
        CommonUtils.applyVerticalPadding(d, c.c, 0.0F, 6)
        CommonUtils.applyVerticalPadding(f, c.e, 0.0F, 6)
    }
    val BOTTOM_CONSTRAINT: x3.c_2.() -> Unit = {
        CommonUtils.applyHorizontalPadding(g, c.f, 0.0F, 6)
        CommonUtils.applyVerticalPadding(d, c.c, 0.0F, 6)
        CommonUtils.applyVerticalPadding(f, c.e, 0.0F, 6)
    }
}
