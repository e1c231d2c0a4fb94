package com.selletix.presentation.tv.packages.core.subscription.purchase

import androidx.constraintlayout.compose.b_2
import c3.s_2
import x3.m_2

/**
 * Передаёт измеритель в семантику макета.
 */
class ConstraintSetApplyLambda(
    val measurePolicy: b_2
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The argument must be an s_2, or the cast throws. The measure policy is attached to it.
        m_2.a(p1 as s_2, measurePolicy)
    }
}
