package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.b_2
import placement.PlaceScope

class TvBaseInfoConstraintLambda2(
    private val measurer: b_2,
    private val constraintIds: List<*>,
    private val constraintMap: LinkedHashMap<*, *>,
) : Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        // The state argument is cast to PlaceScope; any other type throws ClassCastException here.
        measurer.e(state as PlaceScope, constraintIds, constraintMap)
    }
}
