package com.ixdezo.tv.ui.profile.subscription.promo

import androidx.constraintlayout.compose.b_2

import kotlin.jvm.internal.Lambda

import o2.q0_2

class SuperPowerState2ConstraintLayoutMeasure(
    val scope: b_2,
    val measurables: List<*>,
    val measureCache: LinkedHashMap<*, *>
) : Lambda<Unit>(1), Function1<q0_2, Unit> {
    /**
     * Runs at placement time and hands the placement scope, with the captured measurables and
     * measure cache, to the scope's e.
     */
    override fun invoke(placementScope: q0_2) {
        scope.e(placementScope, measurables, measureCache)
    }
}
