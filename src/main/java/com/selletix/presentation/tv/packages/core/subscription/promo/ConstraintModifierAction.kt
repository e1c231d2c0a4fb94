@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.selletix.presentation.tv.packages.core.subscription.promo

import androidx.constraintlayout.compose.Measurer2 as b_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as s_2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block of the page's `ConstraintLayout`; hands the receiver and
 * [scope] to the layout library.
 */
class ConstraintModifierAction(
    private val scope: b_2,
) : (s_2) -> Unit {
    override fun invoke(modifier: s_2) {
        // Every invocation hands over the same captured scope instance.
        modifier.designInfoProvider = scope
    }
}
