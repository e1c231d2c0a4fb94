package com.ixdezo.tv.ui.profile.subscription

import androidx.constraintlayout.compose.b_2

import s3.m_2

import x2.t_2

class ContentScreenLayoutUpdate(
    private val scope: b_2
) : (Any) -> Unit {
    /**
     * The cast throws ClassCastException if anything other than a t_2 arrives, even though the
     * signature accepts Any.
     */
    override fun invoke(constraints: Any) {
        m_2.a(constraints as t_2, scope)
    }
}
