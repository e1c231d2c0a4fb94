/*
 * A placement callback: each invoke runs measurer's performLayout inside the given PlacementScope,
 * passing it the two stored collections.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.auth.login.fragment.otp

import java.util.LinkedHashMap

import androidx.constraintlayout.compose.Measurer2 as b_2

import androidx.compose.ui.layout.Placeable.PlacementScope

class OtpContentConstraintLayoutLambda2(
    val measurer: b_2,
    val referencedIds: List<Any?>,
    val constraintOverrides: LinkedHashMap<Any?, Any?>,
) : Function1<PlacementScope, Unit> {
    override fun invoke(placementScope: PlacementScope) {
        // The casts are unchecked, so referencedIds must hold Measurables and constraintOverrides
        // must map Measurables to Placeables, or a ClassCastException surfaces when performLayout
        // reads an element.
        with(measurer) { placementScope.performLayout(referencedIds as List<androidx.compose.ui.layout.Measurable>, constraintOverrides as Map<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>) }
    }
}
