package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.b_2
import c3.s_2
import x3.m_2

/**
 * Function object that hands each state to m_2.a with the same captured measurer.
 */
class ConstraintSetLambda(
    val layoutMeasurer: b_2
) : Function1<s_2, Unit> {
    override fun invoke(state: s_2) {
        m_2.a(state, layoutMeasurer)
    }
}
