package com.ixdezo.tv.ui.error.dialog

import androidx.constraintlayout.compose.b_2
import layout.PlacementContext

class InfoPopupConstraintBlock(
    private val constraintSet: b_2,
    private val measurables: List<Any?>,
    private val placeables: LinkedHashMap<Any?, Any?>,
) : Function1<Any?, Any?> {
    /**
     * The scope is cast to PlacementContext, so any other argument fails with ClassCastException.
     */
    override fun invoke(scope: Any?): Any? {
        constraintSet.e(scope as PlacementContext, measurables, placeables)
        return Unit
    }
}
