/*
 * Runs the stored measurer's performLayout for one placement pass: when invoked with the placement
 * scope, it passes the stored measurables and their placeables, cast to Compose layout types, and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.error.dialog

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope as PlacementContext

class InfoPopupConstraintBlock(
    private val constraintSet: b_2,
    private val measurables: List<Any?>,
    private val placeables: LinkedHashMap<Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        with(constraintSet) { (scope as PlacementContext).performLayout(measurables as List<Measurable>, placeables as Map<Measurable, Placeable>) }
        return Unit
    }
}
