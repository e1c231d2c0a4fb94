/*
 * Wraps one placement step as a function of one argument. It takes a placement scope typed as Any?
 * and runs the measurer's performLayout with the stored measurables and their placeables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope as PlaceScope

class TvBaseInfoConstraintLambda2(
    private val measurer: b_2,
    private val constraintIds: List<*>,
    private val constraintMap: LinkedHashMap<*, *>,
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        // A state that is not a PlacementScope throws ClassCastException here; the generic list
        // and map casts are unchecked.
        with(measurer) { (state as PlaceScope).performLayout(constraintIds as List<Measurable>, constraintMap as Map<Measurable, Placeable>) }
    }
}
