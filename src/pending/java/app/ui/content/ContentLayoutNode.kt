/*
 * A layout modifier node that records the constraints each measure pass receives and exposes them
 * as a suspendable value. measure stores the incoming constraints in sizeState, measures the
 * wrapped content with them unchanged, and lays the node out at the content's size. resolve reads
 * sizeState through TransformedFlow and returns its first emission, so its result depends on what
 * the last measure pass stored.
 */
package app.ui.content

import androidx.compose.ui.layout.f_2
import androidx.compose.ui.layout.IntrinsicMeasureScope
import app.helpers.CommonUtils
import flows.TransformedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import measure.MeasureContext
import measure.MeasureOutcome
import measure.MeasureTarget
import measure.SizingModifier
import modifier.ModifierChain
import placing.PlaceBlock
import app.layout.dimension.DimensionResolver
import units.SizeConstraints

class ContentLayoutNode : DimensionResolver, SizingModifier {
    /**
     * Holds ContentDefaults.initialConstraints until the first measure pass replaces it.
     */
    val sizeState: MutableStateFlow<SizeConstraints> =
        MutableStateFlow(SizeConstraints(ContentDefaults.initialConstraints))

    override suspend fun resolve(): Any? = TransformedFlow(sizeState, 12).first()

    override fun measure(
        scope: MeasureContext,
        measurable: MeasureTarget,
        constraints: Long
    ): MeasureOutcome {
        // Publish the incoming constraints before measuring the wrapped content
        sizeState.value = SizeConstraints(constraints)
        // The child gets the same constraints, so the node takes exactly the child's width and
        // height.
        val placed = measurable.measure(constraints)
        return CommonUtils.layout(scope, placed.width, placed.height, PlaceBlock(placed, 8))
    }

    override fun any(predicate: (Any?) -> Boolean): Boolean = CommonUtils.elementAny(this, predicate)

    override fun combine(other: ModifierChain): ModifierChain = CommonUtils.chain(this, other)

    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: MeasureTarget,
        extent: Int
    ): Int = f_2.c(this, scope, measurable, extent)

    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurable: MeasureTarget,
        extent: Int
    ): Int = f_2.a(this, scope, measurable, extent)

    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: MeasureTarget,
        extent: Int
    ): Int = f_2.b(this, scope, measurable, extent)

    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurable: MeasureTarget,
        extent: Int
    ): Int = f_2.d(this, scope, measurable, extent)

    /**
     * The node folds as a single element: operation is applied once, to initial and this.
     */
    override fun fold(initial: Any?, operation: (Any?, Any?) -> Any?): Any? = operation(initial, this)
}
