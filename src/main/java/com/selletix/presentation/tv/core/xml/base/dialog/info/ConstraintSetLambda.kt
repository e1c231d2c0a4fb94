/*
 * A semantics callback that publishes the constraint measurer as the node's designInfoProvider, so
 * anything that reads that semantics property receives this same measurer instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintSetLambda(
    val layoutMeasurer: b_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(state: SemanticsPropertyReceiver) {
        state.designInfoProvider = layoutMeasurer
    }
}
