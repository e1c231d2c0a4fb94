/*
 * A semantics block that sets the receiver's designInfoProvider to the stored measurer, so that
 * the semantics node reports this measurer as its design info.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver

class TvBaseInfoConstraintLambda4(
    private val measurer: b_2,
) : Function1<SemanticsReceiver, Unit> {
    override fun invoke(state: SemanticsReceiver) {
        state.designInfoProvider = measurer
    }
}
