/*
 * Lays out ConstraintLayout children: invoked with a placement scope, it calls performLayout from
 * the held Measurer2 with the stored measurables and their placeables; the suppressions let it
 * reach ConstraintLayout members outside their normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected

import androidx.constraintlayout.compose.Measurer2 as b_2
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable.PlacementScope as PlacementReceiver

class ConstraintSetLambda(
    @JvmField val constraintScope: b_2,
    @JvmField val referencedIds: List<Any>,
    @JvmField val referenceMap: LinkedHashMap<Any, Any>
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // The list and map element types are unchecked casts, so wrong contents fail later inside
        // performLayout, not here.
        with(constraintScope) { (p as PlacementReceiver).performLayout(referencedIds as List<androidx.compose.ui.layout.Measurable>, referenceMap as Map<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>) }
        return Unit
    }
}
