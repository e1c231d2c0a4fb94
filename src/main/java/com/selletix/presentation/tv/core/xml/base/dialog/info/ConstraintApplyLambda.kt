/*
 * A placement callback that asks the measurer to lay out a fixed list of measurables, using the
 * placeables already measured for them, inside the placement scope it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import java.util.LinkedHashMap
import androidx.compose.ui.layout.Placeable.PlacementScope

class ConstraintApplyLambda(
    val layoutMeasurer: b_2,
    val constraintRefs: List<Any?>,
    val referenceMap: LinkedHashMap<Any?, Any?>
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        // These generic casts are unchecked, so a wrong element type only fails, as a
        // ClassCastException, when an element is actually read.
        with(layoutMeasurer) { scope.performLayout(constraintRefs as List<Measurable>, referenceMap as Map<Measurable, Placeable>) }
    }
}
