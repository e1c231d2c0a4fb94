@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.packages.core.subscription.promo

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope as q0_2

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
        with(scope) { placementScope.performLayout(references as List<Measurable>, constraints as Map<Measurable, Placeable>) }
    }
}
