package com.selletix.presentation.tv.packages.core.subscription.purchase

import androidx.constraintlayout.compose.b_2
import t2.q0_2

/**
 * Размещает измеренные элементы контентной части экрана.
 */
class ContentScreenPartMeasureLambda(
    val measurePolicy: b_2,
    val helpers: List<Any?>,
    val referenceIds: LinkedHashMap<Any, Any?>
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The argument must be a q0_2, or the cast throws ClassCastException. Helpers and
        // reference ids are passed through as given.
        measurePolicy.e(p1 as q0_2, helpers, referenceIds)
    }
}
