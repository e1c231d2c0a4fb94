/*
 * Wraps a Measurer2 as a one-argument function that, when called with a semantics receiver, stores
 * that measurer as the receiver's designInfoProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.selletix.presentation.tv.packages.core.subscription.purchase

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as s_2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Передаёт измеритель в семантику макета.
 */
class ConstraintSetApplyLambda(
    val measurePolicy: b_2
) : Function1<Any?, Unit> {

    /**
     * Any argument other than a SemanticsPropertyReceiver makes the cast throw ClassCastException.
     */
    override fun invoke(p1: Any?) {
        (p1 as s_2).designInfoProvider = measurePolicy
    }
}
