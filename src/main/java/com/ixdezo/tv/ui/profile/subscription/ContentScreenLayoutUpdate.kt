@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.ixdezo.tv.ui.profile.subscription

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.constraintlayout.compose.designInfoProvider


import androidx.compose.ui.semantics.SemanticsPropertyReceiver as t_2

class ContentScreenLayoutUpdate(
    private val scope: b_2
) : (Any) -> Unit {
    /**
     * The cast throws ClassCastException if anything other than a t_2 arrives, even though the
     * signature accepts Any.
     */
    override fun invoke(constraints: Any) {
        (constraints as t_2).designInfoProvider = scope
    }
}
