/*
 * Assigns a ConstraintLayout measurer as the designInfoProvider of the semantics receiver it is
 * invoked with. Nothing else is read or set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.ixdezo.tv.ui.profile.subscription.promo

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.constraintlayout.compose.designInfoProvider

import kotlin.jvm.internal.Lambda


import androidx.compose.ui.semantics.SemanticsPropertyReceiver as t_2

class SuperPowerState2ApplyConstraints(val scope: b_2) : Lambda<Unit>(1), Function1<t_2, Unit> {
    override fun invoke(semantics: t_2) {
        semantics.designInfoProvider = scope
    }
}
