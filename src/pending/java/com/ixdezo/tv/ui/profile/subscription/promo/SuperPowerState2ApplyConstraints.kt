package com.ixdezo.tv.ui.profile.subscription.promo

import androidx.constraintlayout.compose.b_2

import kotlin.jvm.internal.Lambda

import s3.m_2

import x2.t_2

class SuperPowerState2ApplyConstraints(val scope: b_2) : Lambda<Unit>(1), Function1<t_2, Unit> {
    /**
     * Invoked with the semantics receiver and passes it, together with the captured scope, to
     * m_2.a.
     */
    override fun invoke(semantics: t_2) {
        m_2.a(semantics, scope)
    }
}
