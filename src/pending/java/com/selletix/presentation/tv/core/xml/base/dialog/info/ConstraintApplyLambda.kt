package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.b_2
import java.util.LinkedHashMap
import t2.q0_2

/**
 * Function object that forwards a scope to the measurer together with the captured references and
 * map, so the measurer receives the same list and map on every call.
 */
class ConstraintApplyLambda(
    val layoutMeasurer: b_2,
    val constraintRefs: List<Any?>,
    val referenceMap: LinkedHashMap<Any?, Any?>
) : Function1<q0_2, Unit> {
    override fun invoke(scope: q0_2) {
        layoutMeasurer.e(scope, constraintRefs, referenceMap)
    }
}
