package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.b_2
import constraints.DesignInfoBinder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver

class TvBaseInfoConstraintLambda4(
    private val measurer: b_2,
) : Function1<SemanticsReceiver, Unit> {
    override fun invoke(state: SemanticsReceiver) {
        // Only forwards to DesignInfoBinder, which gets the semantics receiver together with the
        // measurer.
        DesignInfoBinder.bind(state, measurer)
    }
}
