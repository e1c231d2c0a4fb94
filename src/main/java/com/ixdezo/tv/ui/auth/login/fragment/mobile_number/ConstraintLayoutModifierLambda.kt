/*
 * Sets the measurer as the designInfoProvider in the semantics it receives, so anything reading
 * that property reaches the same measurer that lays out the content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutModifierLambda(
    val measurer: b_2
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as SemanticsPropertyReceiver).designInfoProvider = measurer
    }
}
