package app.formatting

import app.helpers.s_2

class BiasConstraintLambda(
    val leftBias: Boolean,
    val parentRef: x3.d_2,
    val bias: v1.e_2
) : Function1<Any, Unit> {
    override fun invoke(constraintScope: Any) {
        with(constraintScope as x3.c_2) {
            s_2.f(d, c.c, 0f, 6)
            if (leftBias) {
                // A spread width fills up to parentRef, so horizontal bias would have no effect
                // and is skipped.
                s_2.f(f, parentRef.c, 0f, 6)
                d(x3.k_2("spread"))
            } else {
                s_2.f(f, c.e, 0f, 6)
                d(x3.k_2("wrap"))
                // The bias is applied only when the width wraps. Alignment M maps to 0, O maps to
                // 1, and anything else centers at 0.5.
                val biasValue = when (bias) {
                    v1.b_2.M -> 0f
                    v1.b_2.O -> 1f
                    else -> 0.5f
                }

                // The value comes from three literals and is never NaN, so the check always
                // passes.
                if (!biasValue.isNaN()) {
                    constraintScope.b.K(biasValue, "hBias")
                }
            }
            s_2.e(e, c.d, 0f, 6)
            s_2.e(g, c.f, 0f, 6)
            constraintScope.i.setValue(constraintScope, x3.c_2.k[1], x3.k_2("wrap"))
        }
    }

}
