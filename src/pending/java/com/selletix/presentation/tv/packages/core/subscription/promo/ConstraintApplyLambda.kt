package com.selletix.presentation.tv.packages.core.subscription.promo

import androidx.constraintlayout.compose.b_2
import t2.q0_2

/**
 * Placement block of the page's `ConstraintLayout`: forwards the placement
 * scope, the measurables and the placeable map to [scope].
 */
class ConstraintApplyLambda(
    private val scope: b_2,
    private val references: List<Any?>,
    private val constraints: LinkedHashMap<*, *>,
) : (q0_2) -> Unit {
    /**
     * Invoked during the placement pass, with the references and the constraint map passed through
     * unchanged to the scope.
     */
    override fun invoke(placementScope: q0_2) {
        scope.e(placementScope, references, constraints)
    }
}
