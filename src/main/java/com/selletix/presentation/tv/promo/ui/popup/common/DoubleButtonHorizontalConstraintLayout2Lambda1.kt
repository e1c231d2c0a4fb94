/*
 * Placement callback for a constraint layout: it takes the placement scope it is invoked with and
 * has the measurer place the stored measurables, using the map that pairs each one with its
 * placeable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.promo.ui.popup.common

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable.PlacementScope as Placer
import java.util.LinkedHashMap

class DoubleButtonHorizontalConstraintLayout2Lambda1(
    val measurer: b_2,
    val references: List<*>,
    val constraintSets: LinkedHashMap<*, *>
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val placer = p1 as Placer
        // Both casts are unchecked, so the list and map must already hold measurables and
        // placeables.
        with(measurer) { placer.performLayout(references as List<Measurable>, constraintSets as Map<Measurable, Placeable>) }
    }
}
