package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.constraintlayout.compose.b_2
import c3.s_2
import kotlin.jvm.internal.Lambda
import x3.m_2

/**
 * Hands the received s_2 and the captured measurer to m_2.a.
 */
class ConstraintLayoutModifierLambda(
    val measurer: b_2
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        m_2.a(p1 as s_2, measurer)
    }
}
