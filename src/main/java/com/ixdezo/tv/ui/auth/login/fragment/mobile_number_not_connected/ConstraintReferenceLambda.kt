/*
 * Stores a Measurer2 and, when invoked with a semantics receiver, sets that receiver's
 * designInfoProvider to it and returns Unit; the suppressions let this file reach ConstraintLayout
 * members outside their normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver

class ConstraintReferenceLambda(
    @JvmField val constraintScope: b_2
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        (p as SemanticsReceiver).designInfoProvider = constraintScope
        return Unit
    }
}
