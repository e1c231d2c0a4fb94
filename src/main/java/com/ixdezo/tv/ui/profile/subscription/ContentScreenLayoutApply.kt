@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.profile.subscription

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

import java.util.LinkedHashMap

import androidx.compose.ui.layout.Placeable.PlacementScope as q0_2

class ContentScreenLayoutApply(
    private val scope: b_2,
    private val referencedIds: List<*>,
    private val constraintSetMap: LinkedHashMap<*, *>
) : (q0_2) -> Unit {
    /**
     * Forwards the measure scope with the referenced ids and constraint map captured when this
     * lambda was built, so every measure pass applies the same set.
     */
    override fun invoke(measureScope: q0_2) {
        with(scope) { measureScope.performLayout(referencedIds as List<Measurable>, constraintSetMap as Map<Measurable, Placeable>) }
    }
}
