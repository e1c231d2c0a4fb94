package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected

import androidx.constraintlayout.compose.b_2
import constraints.DesignInfo
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver

/**
 * Semantics callback that registers the captured scope as the DesignInfo provider on the receiver
 * it is given.
 */
class ConstraintReferenceLambda(
    @JvmField val constraintScope: b_2
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // The argument must be a SemanticsReceiver; any other type throws a ClassCastException.
        DesignInfo.setProvider(p as SemanticsReceiver, constraintScope)
        return Unit
    }
}
