/*
 * Serves as the lookahead-pass side of a NodeCoordinator, holding its own position, measure result
 * and a copy of alignment lines, while density, font scale, layout direction and parent data come
 * from the wrapped coordinator. Parent and child are found through the lookahead delegates of the
 * wrappedBy and wrapped coordinators. applyMeasureResult must store a result before
 * getMeasureResult or placement runs, because getMeasureResult throws while none is set. placeAt
 * then records the position and, unless placing shallowly, places children.
 */
package ui.layout

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LookaheadLayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import scatter.ScatterIntMap
import unit.IntOffsetMath

abstract class LookaheadDelegate(
    val wrapped: NodeCoordinator,
) : LookaheadCapablePlaceable(), Measurable {

    val lookaheadPassDelegate: LookaheadLayoutCoordinates = LookaheadLayoutCoordinates(this)
    @JvmField
    var position: Long = 0L
    @JvmField
    var measureResult: MeasureResult? = null
    /**
     * This stays null until a result brings alignment lines that differ, and after that the same
     * map is reused.
     */
    var alignmentLines: LinkedHashMap<Any, Int>? = null
    val cache: ScatterIntMap = ScatterIntMap()

    companion object {
        @JvmStatic
        fun applyMeasureResult(delegate: LookaheadDelegate, result: MeasureResult?) {
            if (result != null) {
                // Width in the high 32 bits, height in the low 32 bits.
                val width = result.width
                // A width of 100 and height of 50 pack to (100 shl 32) or 50. The mask stops a
                // sign-extended height from overwriting the width bits.
                delegate.setMeasuredSize((result.height.toLong() and 0xffffffffL) or (width.toLong() shl 32))
            } else {
                // A null result gives a measured size of 0 by 0.
                delegate.setMeasuredSize(0L)
            }

            if (delegate.measureResult != result && result != null) {
                // Nothing is copied when both sides are empty or when the maps are already equal.
                if ((!delegate.alignmentLines.isNullOrEmpty() || result.alignmentLines.isNotEmpty()) &&
                    result.alignmentLines != delegate.alignmentLines
                ) {
                    // This requires the layout node to have a lookahead pass delegate, and throws
                    // otherwise.
                    val q = delegate.wrapped.layoutNode.layoutDelegate.lookaheadPassDelegate!!
                    q.alignmentLines.onAlignmentsChanged()

                    val map = delegate.alignmentLines
                        ?: linkedMapOf<Any, Int>().also {
                            delegate.alignmentLines = it
                        }
                    // The map is cleared and refilled so that later comparisons see a copy of this
                    // result's lines.
                    map.clear()
                    map.putAll(result.alignmentLines)
                }
            }
            // A null is also stored, which makes getHasMeasureResult false again.
            delegate.measureResult = result
        }
    }

    /** Sums the positions of the delegates from this one up to [ancestor]. */
    fun positionIn(ancestor: LookaheadDelegate, excludingAgnosticOffset: Boolean): Long {
        var offset = 0L
        var delegate: LookaheadDelegate = this
        // The ancestor must lie on the wrappedBy chain, or the walk reaches a null and the !!
        // throws.
        while (delegate != ancestor) {
            // When excluding the offset, delegates placed under a motion frame of reference add
            // nothing to the sum.
            if (!delegate.isPlacedUnderMotionFrameOfReference || !excludingAgnosticOffset) {
                offset = IntOffsetMath.plus(offset, delegate.position)
            }
            val wrappedBy = delegate.wrapped.wrappedBy!!
            delegate = wrappedBy.lookaheadDelegate!!
        }
        return offset
    }

    final override fun getParentData(): Any? = wrapped.parentData

    final override fun getFontScale(): Float = wrapped.fontScale

    final override fun isLookingAhead(): Boolean = true

    final override fun getDensity(): Float = wrapped.density

    final override fun placeAt(
        position: Long,
        zIndex: Float,
        layerBlock: Function1<Any, Unit>?
    ) {
        setPosition(position)
        // Shallow placing records the position but does not place children.
        if (isShallowPlacing) {
            return
        }
        placeChildren()
    }

    final override fun getLayoutDirection(): LayoutDirection = wrapped.layoutNode.layoutDirection

    fun setPosition(position: Long) {
        // Notifications and alignment-line invalidation happen only when the offset actually
        // changes.
        if (!IntOffsetMath.isEqual(this.position, position)) {
            this.position = position
            val parentLayoutNodeWrapper = wrapped

            val layoutState = parentLayoutNodeWrapper.layoutNode.layoutDelegate.lookaheadPassDelegate
            layoutState?.notifyChildrenUsingLookaheadCoordinatesWhilePlacing()

            LookaheadCapablePlaceable.invalidateAlignmentLinesFromPositionChange(parentLayoutNodeWrapper)
        }
        // Rulers are captured even for an unchanged position, except while placing for alignment.
        if (!isPlacingForAlignment) {
            captureRulers(getMeasureResult())
        }
    }

    open fun placeChildren() {
        getMeasureResult().placeChildren()
    }

    final override fun getChild(): LookaheadCapablePlaceable? =
        wrapped.wrapped?.lookaheadDelegate

    final override fun getCoordinates(): LayoutCoordinates = lookaheadPassDelegate

    final override fun getHasMeasureResult(): Boolean = measureResult != null

    final override fun getLayoutNode(): LayoutNode = wrapped.layoutNode

    final override fun getMeasureResult(): MeasureResult =
        measureResult ?: error(
            "LookaheadDelegate has not been measured yet when measureResult is requested."
        )

    final override fun getParent(): LookaheadCapablePlaceable? =
        wrapped.wrappedBy?.lookaheadDelegate

    final override fun getPosition(): Long = position

    final override fun replace() {
        // Placement repeats at the stored position, and placeAt ignores the zIndex and layer
        // block.
        placeAt(position, 0f, null)
    }
}
