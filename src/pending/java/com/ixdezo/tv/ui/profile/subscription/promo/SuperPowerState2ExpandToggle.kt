package com.ixdezo.tv.ui.profile.subscription.promo

import androidx.constraintlayout.compose.a_2

import b1.x0_2

import kotlin.jvm.internal.Lambda

class SuperPowerState2ExpandToggle(
    val expandedState: x0_2<Boolean>,
    val constraintState: a_2
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Flips the expanded flag, then sets z on the constraint state on every toggle, in that
        // order.
        expandedState.value = !expandedState.value
        constraintState.z = true
    }
}
