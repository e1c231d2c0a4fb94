/*
 * Places the children of a constraint layout: when invoked with a placement scope, it passes the
 * stored measurables and their measured placeables to the measurer's performLayout, casting each
 * argument to the type that call expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.constraintlayout.compose.Measurer2 as b_2
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable.PlacementScope

class ConstraintLayoutMeasureLambda(
    val measurer: b_2,
    val constraintSets: List<Any>,
    val constraintSetMap: LinkedHashMap<Any, Any>
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(measurer) { (p1 as PlacementScope).performLayout(constraintSets as List<androidx.compose.ui.layout.Measurable>, constraintSetMap as Map<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>) }
    }
}
