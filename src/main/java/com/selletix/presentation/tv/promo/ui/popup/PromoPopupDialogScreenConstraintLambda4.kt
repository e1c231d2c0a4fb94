/*
 * Publishes the measurer as the design info provider on the semantics receiver it is handed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.selletix.presentation.tv.promo.ui.popup

import androidx.constraintlayout.compose.Measurer2 as Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver

class PromoPopupDialogScreenConstraintLambda4(
    @JvmField val constraintSet: Measurer
) : Lambda<Unit>(1), (Any) -> Unit {
    /**
     * The argument must be a SemanticsPropertyReceiver; anything else throws ClassCastException
     * before the assignment.
     */
    override fun invoke(p1: Any) {
        (p1 as SemanticsReceiver).designInfoProvider =
            constraintSet
    }
}
