/*
 * Runs a constraint layout placement step: given the placement scope, it hands the stored
 * measurables and their placeables to the measurer's performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package com.selletix.presentation.tv.promo.ui.popup

import androidx.constraintlayout.compose.Measurer2 as Measurer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable.PlacementScope

class PromoPopupDialogScreenConstraintLambda2_1(
    @JvmField val constraintSet: Measurer,
    @JvmField val referencesList: List<*>,
    @JvmField val referencesMap: LinkedHashMap<*, *>
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        // The casts are unchecked, so a list or map holding other element types fails only where
        // its elements are read.
        with(constraintSet) { (p1 as PlacementScope).performLayout(
            referencesList as List<Measurable>,
            referencesMap as Map<Measurable, Placeable>
        ) }
    }
}
