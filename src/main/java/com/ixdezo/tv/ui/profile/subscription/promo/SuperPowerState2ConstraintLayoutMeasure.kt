/*
 * Runs the placement step of a ConstraintLayout. Invoked inside a PlacementScope, it calls the
 * measurer's performLayout with the captured measurables and the map of placeables that were
 * already measured.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.profile.subscription.promo

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

import kotlin.jvm.internal.Lambda

import androidx.compose.ui.layout.Placeable.PlacementScope as q0_2

class SuperPowerState2ConstraintLayoutMeasure(
    val scope: b_2,
    val measurables: List<*>,
    val measureCache: LinkedHashMap<*, *>
) : Lambda<Unit>(1), Function1<q0_2, Unit> {
    override fun invoke(placementScope: q0_2) {
        // Both casts are unchecked because of type erasure, so an element of the wrong type fails
        // only when performLayout uses it, not at this line.
        with(scope) { placementScope.performLayout(measurables as List<Measurable>, measureCache as Map<Measurable, Placeable>) }
    }
}
