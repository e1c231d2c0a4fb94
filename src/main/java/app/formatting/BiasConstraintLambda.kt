package app.formatting

import app.helpers.s_2

class BiasConstraintLambda(
    val leftBias: Boolean,
    val parentRef: androidx.constraintlayout.compose.ConstrainedLayoutReference,
    val bias: androidx.compose.ui.Alignment.Horizontal
) : Function1<Any, Unit> {
    override fun invoke(constraintScope: Any) {
        with(constraintScope as x3.c_2) {
            s_2.f(start, parent.start, 0f, 6)
            if (leftBias) {
                // A spread width fills up to parentRef, so horizontal bias would have no effect
                // and is skipped.
                s_2.f(end, parentRef.start, 0f, 6)
                width = androidx.constraintlayout.compose.Dimension.fillToConstraints
            } else {
                s_2.f(end, parent.end, 0f, 6)
                width = androidx.constraintlayout.compose.Dimension.wrapContent
                // The bias is applied only when the width wraps. Alignment M maps to 0, O maps to
                // 1, and anything else centers at 0.5.
                val biasValue = when (bias) {
                    androidx.compose.ui.Alignment.Start -> 0f
                    androidx.compose.ui.Alignment.End -> 1f
                    else -> 0.5f
                }

                // The value comes from three literals and is never NaN, so the check always
                // passes.
                if (!biasValue.isNaN()) {
                    constraintScope.horizontalBias = biasValue
                }
            }
            s_2.e(top, parent.top, 0f, 6)
            s_2.e(bottom, parent.bottom, 0f, 6)
            constraintScope.height = androidx.constraintlayout.compose.Dimension.wrapContent
        }
    }

}
