package com.selletix.presentation.tv.promo.ui.popup

import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda
import measure.PlacementScope

/**
 * Placement step for the popup's constraint layout; it hands the placement scope and both
 * reference collections to the measurer unchanged.
 */
class PromoPopupDialogScreenConstraintLambda2_1(
    @JvmField val constraintSet: Measurer,
    @JvmField val referencesList: List<*>,
    @JvmField val referencesMap: LinkedHashMap<*, *>
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        constraintSet.performLayout(
            (p1 as PlacementScope),
            referencesList,
            referencesMap
        )
    }
}
