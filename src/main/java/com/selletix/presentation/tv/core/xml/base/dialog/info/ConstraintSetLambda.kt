@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.Measurer2 as b_2
import c3.s_2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Function object that hands each state to m_2.a with the same captured measurer.
 */
class ConstraintSetLambda(
    val layoutMeasurer: b_2
) : Function1<s_2, Unit> {
    override fun invoke(state: s_2) {
        state.designInfoProvider = layoutMeasurer
    }
}
