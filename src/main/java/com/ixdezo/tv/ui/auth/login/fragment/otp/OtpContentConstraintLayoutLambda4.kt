/*
 * A semantics block that stores measurer as the receiver's designInfoProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.auth.login.fragment.otp

import androidx.constraintlayout.compose.Measurer2 as b_2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import androidx.constraintlayout.compose.designInfoProvider

class OtpContentConstraintLayoutLambda4(val measurer: b_2) : (Any) -> Unit {
    /**
     * The argument must be a SemanticsPropertyReceiver; anything else throws ClassCastException at
     * the cast.
     */
    override fun invoke(it: Any) {
        (it as SemanticsPropertyReceiver).designInfoProvider = measurer
    }
}
