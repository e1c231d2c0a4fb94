package com.ixdezo.tv.ui.profile.subscription

import androidx.constraintlayout.compose.b_2

import java.util.LinkedHashMap

import o2.q0_2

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
        scope.e(measureScope, referencedIds, constraintSetMap)
    }
}
