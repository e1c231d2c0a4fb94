package com.selletix.presentation.tv.packages.core.subscription.promo

import androidx.constraintlayout.compose.b_2
import c3.s_2
import x3.m_2

/**
 * Semantics block of the page's `ConstraintLayout`; hands the receiver and
 * [scope] to the layout library.
 */
class ConstraintModifierAction(
    private val scope: b_2,
) : (s_2) -> Unit {
    override fun invoke(modifier: s_2) {
        // Every invocation hands over the same captured scope instance.
        m_2.a(modifier, scope)
    }
}
