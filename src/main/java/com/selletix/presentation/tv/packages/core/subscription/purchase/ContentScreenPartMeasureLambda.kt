/*
 * Holds a Measurer2, a list and a map. When it is invoked with a placement scope, it runs the
 * measurer's performLayout in that scope, which places the measured elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.packages.core.subscription.purchase

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope as q0_2

/**
 * Размещает измеренные элементы контентной части экрана.
 */
class ContentScreenPartMeasureLambda(
    val measurePolicy: b_2,
    val helpers: List<Any?>,
    val referenceIds: LinkedHashMap<Any, Any?>
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Both casts are unchecked. helpers is read as Measurables and referenceIds as a
        // Measurable-to-Placeable map, so elements of the wrong type fail only when performLayout
        // reads them.
        with(measurePolicy) { (p1 as q0_2).performLayout(helpers as List<Measurable>, referenceIds as Map<Measurable, Placeable>) }
    }
}
