package com.selletix.presentation.tv.promo.ui.popup.common

import androidx.constraintlayout.compose.b_2
import constraint.DesignInfo
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver

/**
 * Semantics callback that gives the measurer to DesignInfo for the receiver.
 */
class DoubleButtonHorizontalConstraintLayout4Lambda(
    val measurer: b_2
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        DesignInfo.provide(p1 as SemanticsReceiver, measurer)
    }
}
