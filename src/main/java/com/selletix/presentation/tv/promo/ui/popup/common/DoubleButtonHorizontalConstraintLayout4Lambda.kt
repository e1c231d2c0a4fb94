/*
 * Semantics callback that sets the measurer as the node's design-info provider, so layout design
 * information can be read through the semantics tree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.selletix.presentation.tv.promo.ui.popup.common

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver

class DoubleButtonHorizontalConstraintLayout4Lambda(
    val measurer: b_2
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * A receiver of any other type fails at the cast.
     */
    override fun invoke(p1: Any?) {
        (p1 as SemanticsReceiver).designInfoProvider = measurer
    }
}
