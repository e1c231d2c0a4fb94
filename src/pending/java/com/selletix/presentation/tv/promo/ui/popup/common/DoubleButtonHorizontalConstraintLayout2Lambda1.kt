package com.selletix.presentation.tv.promo.ui.popup.common

import androidx.constraintlayout.compose.b_2
import kotlin.jvm.internal.Lambda
import placement.Placer
import java.util.LinkedHashMap

/**
 * Placement callback: hands the placer, the child references and the constraint sets to the
 * measurer.
 */
class DoubleButtonHorizontalConstraintLayout2Lambda1(
    val measurer: b_2,
    val references: List<*>,
    val constraintSets: LinkedHashMap<*, *>
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast fails if the argument is not a Placer.
        val placer = p1 as Placer
        measurer.e(placer, references, constraintSets)
    }
}
