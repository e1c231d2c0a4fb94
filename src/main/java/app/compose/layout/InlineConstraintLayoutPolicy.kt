@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("InlineConstraintLayoutPolicy")

package app.compose.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * The measure policy of ConstraintLayout's inline form, for callers that remember its measurer,
 * constraint set and states themselves: it reads the content tracker, measures through the
 * measurer, reads the remeasure request and places what it measured.
 */
fun constraintLayoutMeasurePolicy(
    contentTracker: MutableState<*>,
    measurer: Measurer2,
    constraintSet: ConstraintSetForInlineDsl,
    optimizationLevel: Int,
    remeasureRequesterState: MutableState<*>,
): MeasurePolicy = object : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        contentTracker.value
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeableMap, optimizationLevel)
        remeasureRequesterState.value
        return layout(layoutSize.width, layoutSize.height) {
            // The placement scope named as the call's receiver: left implicit, the measurer is taken for it.
            val placement: Placeable.PlacementScope = this
            with(measurer) { placement.performLayout(measurables, placeableMap) }
        }
    }
}
