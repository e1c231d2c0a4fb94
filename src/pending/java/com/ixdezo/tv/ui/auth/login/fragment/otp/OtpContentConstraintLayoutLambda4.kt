package com.ixdezo.tv.ui.auth.login.fragment.otp

import androidx.constraintlayout.compose.b_2

import c3.s_2

import constraint.m_2

class OtpContentConstraintLayoutLambda4(val measurer: b_2) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // The argument must be an s_2; any other type throws ClassCastException.
        m_2.a(it as s_2, measurer)
    }
}
