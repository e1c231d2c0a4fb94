/*
 * Collects layout helpers: factories that pass padding, offset and intrinsic-width elements to a
 * Modifier's d method, builders for HorizontalAlignment padding, emission of one layout node
 * through a Composer, and a two-pass row or column measurement. measureWeightedChildren first
 * measures children without positive weight, then splits the leftover main-axis space among
 * weighted children by weight, then sizes the cross axis from child sizes and alignment lines. The
 * placeables array is filled in place across both passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")
package compose.layout

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import e1.S
import e1.T
import e1.c0
import e1.k
import e1.l
import e1.m0
import e1.p
import v1.d
import t2.E
import androidx.compose.foundation.layout.RowColumnParentData

/**
 * Subclasses must supply mainAxisSize, yet the companion code calls
 * RowColumnMeasureScope.mainAxisSize and not this member.
 */
abstract class LayoutModifiers {
    companion object {
        @JvmField
        val primary = IndexedAlignment(0)

        @JvmField
        val secondary = IndexedAlignment(1)

        /**
         * Every edge except end defaults to 0, so callers must name end; the values reach
         * HorizontalAlignment in start, top, end, bottom order.
         */
        fun paddingValuesWithDefaults(
            start: Float = 0.0f,
            top: Float = 0.0f,
            end: Float,
            bottom: Float = 0.0f
        ): HorizontalAlignment = HorizontalAlignment(start, top, end, bottom)

        /**
         * Puts one value on start and end, with zero top and bottom; 8f gives (8, 0, 8, 0).
         */
        fun defaultPaddingValues(
            horizontal: Float = 0f
        ): HorizontalAlignment = HorizontalAlignment(horizontal, 0f, horizontal, 0f)

        /**
         * All inputs are read before c0 is called; after the branch on S, each one is handed with
         * its d_2 entry to an e1.n_2 call, and the sequence closes with p(true).
         */
        fun emitLayout(
            composer: androidx.compose.runtime.Composer,
            modifier: androidx.compose.ui.Modifier
        ) {
            val measurePolicy = LayoutPolicy
            val compositeKeyHash = composer.T.hashCode()
            val materializedModifier = androidx.compose.ui.b_2.c(composer, modifier)
            val localMap = composer.l()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            composer.c0()
            // Create the node while inserting, otherwise reuse the existing one
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            e1.n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
            e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
            e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
            e1.n_2.v(composer, materializedModifier, androidx.compose.ui.node.d_2.c)
            e1.n_2.o(composer, compositeKeyHash, androidx.compose.ui.node.d_2.f)
            composer.p(true)
        }

        fun paddingSymmetricDefault(
            modifier: androidx.compose.ui.Modifier,
            horizontal: Float = 0f,
            vertical: Float = 0f
        ): androidx.compose.ui.Modifier = paddingSymmetric(modifier, horizontal, vertical)

        fun paddingSymmetric(
            modifier: androidx.compose.ui.Modifier,
            horizontal: Float,
            vertical: Float
        ): androidx.compose.ui.Modifier {
            // Horizontal fills start and end and vertical fills top and bottom, so (4f, 2f) builds
            // PaddingValuesElement(4, 2, 4, 2), whose init check rejects negative amounts.
            return modifier.d(PaddingValuesElement(horizontal, vertical, horizontal, vertical))
        }

        fun paddingFromEdgesDefault(
            modifier: androidx.compose.ui.Modifier,
            start: Float = 0f,
            top: Float = 0f,
            end: Float = 0f,
            bottom: Float = 0f
        ): androidx.compose.ui.Modifier = paddingFromEdges(modifier, start, top, end, bottom)

        fun paddingFromEdges(
            modifier: androidx.compose.ui.Modifier,
            start: Float,
            top: Float,
            end: Float,
            bottom: Float
        ): androidx.compose.ui.Modifier {
            return modifier.d(PaddingValuesElement(start, top, end, bottom))
        }

        fun paddingAll(
            modifier: androidx.compose.ui.Modifier,
            all: Float
        ): androidx.compose.ui.Modifier = modifier.d(PaddingValuesElement(all, all, all, all))

        fun offsetY(
            modifier: androidx.compose.ui.Modifier,
            y: Float
        ): androidx.compose.ui.Modifier = modifier.d(OffsetElement(0f, y))

        fun minIntrinsicWidth(
            modifier: androidx.compose.ui.Modifier
        ): androidx.compose.ui.Modifier = modifier.d(IntrinsicWidthElement())

        fun padding(
            modifier: androidx.compose.ui.Modifier,
            paddingValues: HorizontalAlignment
        ): androidx.compose.ui.Modifier = modifier.d(PaddingValuesModifier(paddingValues))

        fun calculateStartPadding(
            values: HorizontalAlignment,
            direction: LayoutDirection
        ): Float {
            return if (direction == LayoutDirection.Ltr) {
                values.calculateStartPadding(direction)
            } else values.calculateStartPadding(direction)
        }

        fun calculateEndPadding(
            values: HorizontalAlignment,
            direction: LayoutDirection
        ): Float {
            return if (direction == LayoutDirection.Ltr) {
                values.calculateEndPadding(direction)
            } else values.calculateEndPadding(direction)
        }

        /**
         * Casts whatever E() returns to RowColumnParentData; any other type, or null, gives null.
         */
        fun androidx.compose.ui.layout.Measurable.getRowColumnParentData() =
            (E() as? RowColumnParentData)

        /**
         * Null parent data reads as weight 0, so that child is measured with the unweighted
         * children in the first pass.
         */
        val RowColumnParentData?.weightOf get() = if (this != null) this.weight else 0.0f

        /**
         * Slots already non-null on entry are reused rather than measured again, and on return
         * every index below measurablesCount holds a placeable.
         */
        fun measureWeightedChildren(
            rowColumnMeasureScope: RowColumnMeasureScope,
            minMainAxisSize: Int,
            minCrossAxisSize: Int,
            mainAxisSize: Int,
            crossAxisSize: Int,
            arrangementSpacingPx: Int,
            arrangement: androidx.compose.ui.layout.MeasureScope,
            measurables: List<androidx.compose.ui.layout.Measurable>,
            placeables: Array<androidx.compose.ui.layout.Placeable?>,
            measurablesCount: Int
        ): androidx.compose.ui.layout.MeasureResult {
            val arrangementSpacing = arrangementSpacingPx.toLong()
            val childrenMainAxisSizes = IntArray(measurablesCount)
            var measuredPlaceablesCrossAxisSize = 0
            var weightChildrenCount = 0
            // Becomes true once any child's crossAxisAlignment is a SpacedAlignment and then stays
            // true, because the check is skipped afterwards; it turns on the alignment-line pass.
            var hasRelativeCrossAxisAlignmentChild = false
            var fixedChildrenTotalSpan = 0
            // Spacing added after the most recent unweighted child, kept so it can be taken back
            // when there are no weighted children.
            var lastVisiblePlaceableSpacing = 0
            var weightedChildTotalWeight = 0f

            for (index in 0 until measurablesCount) {
                val measurable = measurables[index]
                val parentData = measurable.getRowColumnParentData()
                val weight = parentData.weightOf

                if (!hasRelativeCrossAxisAlignmentChild) {
                    hasRelativeCrossAxisAlignmentChild =
                        parentData?.crossAxisAlignment is SpacedAlignment
                }

                // Positive weight defers the child to the second pass; zero, negative or NaN
                // weight fails this test, so the child is measured now.
                if (weight > 0f) {
                    weightedChildTotalWeight += weight
                    weightChildrenCount++
                } else {
                    // Measure children without weight first
                    val remainingSize = mainAxisSize - fixedChildrenTotalSpan

                    // An existing placeable is reused as is; otherwise the child may take at most
                    // the space left, which is unbounded for Int.MAX_VALUE and 0 once earlier
                    // children overran, e.g. 120 used of 100.
                    val measurableWorkingPlaceable =
                        placeables[index]
                            ?: measurable.B(
                                rowColumnMeasureScope.buildConstraints(
                                    false,
                                    0,
                                    if (mainAxisSize == Int.MAX_VALUE) {
                                        Int.MAX_VALUE
                                    } else if (remainingSize < 0) 0 else remainingSize,
                                    crossAxisSize
                                )
                            )

                    val measuredChildMainAxisSize =
                        rowColumnMeasureScope.mainAxisSize(measurableWorkingPlaceable)
                    val measuredChildCrossAxisSize =
                        rowColumnMeasureScope.crossAxisSize(measurableWorkingPlaceable)
                    childrenMainAxisSizes[index] = measuredChildMainAxisSize

                    // Spacing after this child is capped by the space still free: remainingSize
                    // 50, child 45 and spacing 8 leave 5, so fixedChildrenTotalSpan grows by 45 +
                    // 5 = 50.
                    val remaining =
                        (remainingSize - measuredChildMainAxisSize).coerceAtLeast(0)
                    lastVisiblePlaceableSpacing = min(arrangementSpacingPx, remaining)

                    fixedChildrenTotalSpan += measuredChildMainAxisSize + lastVisiblePlaceableSpacing
                    measuredPlaceablesCrossAxisSize =
                        max(measuredPlaceablesCrossAxisSize, measuredChildCrossAxisSize)
                    placeables[index] = measurableWorkingPlaceable
                }
            }

            var totalWeightSpan: Int
            // With no weighted children the spacing after the last measured child is removed:
            // children 30 and 40 with spacing 10 and room to spare give 30 + 10 + 40 + 10 - 10 =
            // 80.
            if (weightChildrenCount == 0) {
                fixedChildrenTotalSpan -= lastVisiblePlaceableSpacing
                totalWeightSpan = 0
            } else {
                // Counts only gaps between weighted children, n - 1 of them, because the gap after
                // each unweighted child is already in fixedChildrenTotalSpan; three weighted
                // children with spacing 8 give 16.
                val totalWeightSpacing = (weightChildrenCount - 1) * arrangementSpacing

                val targetSpace =
                    if (mainAxisSize != Int.MAX_VALUE) mainAxisSize else minMainAxisSize
                // Leftover space for weighted children, never below 0; after the loop below it
                // holds the rounding error left once every child's rounded share has been
                // subtracted.
                var remainingSpanAccumulationError =
                    (targetSpace - fixedChildrenTotalSpan - totalWeightSpacing).coerceAtLeast(0L)
                // Pixels per unit of weight as a Float: 100 leftover over a total weight of 3
                // gives about 33.33.
                val mainAxisSpan = remainingSpanAccumulationError / weightedChildTotalWeight

                // Pixel spans of weighted children, distributing the rounding remainder one pixel at a time
                for (index in 0 until measurablesCount) {
                    // Unweighted children subtract round(0 * span) = 0. With 100 pixels and
                    // weights 1, 1, 1 each child subtracts 33, leaving an error of 1; with 2
                    // pixels each subtracts round(0.67) = 1, leaving -1.
                    remainingSpanAccumulationError -= Math.round(
                        measurables[index].getRowColumnParentData().weightOf * mainAxisSpan
                    ).toLong()
                }

                var weightChildrenSpan = 0
                for (index in 0 until measurablesCount) {
                    // Slots still null after the first pass belong to weighted children.
                    if (placeables[index] == null) {
                        val measurable = measurables[index]
                        val parentData = measurable.getRowColumnParentData()
                        val weight = parentData.weightOf
                        // A null slot is only expected for a positive weight; in any other case
                        // the message below is passed to g0.a_2.b.
                        if (!(weight > 0f)) {
                            g0.a_2.b("All weights <= 0 should have placeables")
                        }

                        // sign is -1, 0 or 1, so weighted children take one pixel of error each,
                        // in index order, until it reaches 0: an error of 1 gives 34, 33, 33, and
                        // an error of -1 gives 0, 1, 1.
                        val accumulatedThisChildRoundingError = remainingSpanAccumulationError.sign
                        remainingSpanAccumulationError -= accumulatedThisChildRoundingError

                        val weightChildUnconstrainedMainAxisSize =
                            max(0, Math.round(mainAxisSpan * weight) + accumulatedThisChildRoundingError)

                        // Fill defaults to true when there is no parent data; when filling,
                        // buildConstraints receives the child's share twice, otherwise 0 and then
                        // the share.
                        val willFillAvailableSpace = if ((parentData?.fill ?: true) &&
                            weightChildUnconstrainedMainAxisSize != Int.MAX_VALUE
                        ) {
                            weightChildUnconstrainedMainAxisSize
                        } else {
                            0
                        }
                        val weightChildMeasurables =
                            measurable.B(
                                rowColumnMeasureScope.buildConstraints(
                                    true,
                                    willFillAvailableSpace,
                                    weightChildUnconstrainedMainAxisSize,
                                    crossAxisSize
                                )
                            )

                        val weightChildMeasurablesMainAxisSize =
                            rowColumnMeasureScope.mainAxisSize(weightChildMeasurables)
                        val weightChildMeasurablesCrossAxisSize =
                            rowColumnMeasureScope.crossAxisSize(weightChildMeasurables)
                        childrenMainAxisSizes[index] = weightChildMeasurablesMainAxisSize
                        weightChildrenSpan += weightChildMeasurablesMainAxisSize

                        measuredPlaceablesCrossAxisSize =
                            max(measuredPlaceablesCrossAxisSize, weightChildMeasurablesCrossAxisSize)

                        placeables[index] = weightChildMeasurables
                    }
                }
                // Measured weighted spans plus their gaps, clamped to at least 0 and at most the
                // room left after fixed children; if fixed children already exceed mainAxisSize,
                // the second clamp leaves a negative value, so fixed plus weight span equals
                // mainAxisSize.
                totalWeightSpan = (weightChildrenSpan + totalWeightSpacing).toInt()
                val maxWeightSpan = mainAxisSize - fixedChildrenTotalSpan
                if (totalWeightSpan < 0) {
                    totalWeightSpan = 0
                }
                if (totalWeightSpan > maxWeightSpan) {
                    totalWeightSpan = maxWeightSpan
                }
            }

            var relativeChildMaxBeforePosition = 0
            var relativeChildMaxAfterPosition = 0
            // Tracks the largest distance before and after the line among children that report
            // one: cross size 40 with its line at 30 gives 30 before and 10 after, and
            // Int.MIN_VALUE counts as 0 and 0.
            if (hasRelativeCrossAxisAlignmentChild) {
                for (index in 0 until measurablesCount) {
                    // Both passes leave every slot filled, so the non-null assertion holds here.
                    val placeable = placeables[index]!!
                    val parentData = placeable.E() as? RowColumnParentData
                    val alignmentLineValue = parentData?.crossAxisAlignment?.alignmentLineOf(placeable)
                    if (alignmentLineValue != null) {
                        val childCrossAxisSize = rowColumnMeasureScope.crossAxisSize(placeable)
                        relativeChildMaxBeforePosition =
                            max(
                                relativeChildMaxBeforePosition,
                                if (alignmentLineValue != Int.MIN_VALUE) alignmentLineValue else 0
                            )
                        relativeChildMaxAfterPosition =
                            max(
                                relativeChildMaxAfterPosition,
                                childCrossAxisSize - if (alignmentLineValue != Int.MIN_VALUE) {
                                    alignmentLineValue
                                } else {
                                    childCrossAxisSize
                                }
                            )
                    }
                }
            }

            val mainAxisLayoutSize = max(
                (fixedChildrenTotalSpan + totalWeightSpan).coerceAtLeast(0),
                minMainAxisSize
            )

            // Covers the largest child, minCrossAxisSize and the aligned span, so 30 before plus
            // 15 after needs 45.
            val crossAxisLayoutSize = max(
                measuredPlaceablesCrossAxisSize,
                max(minCrossAxisSize, relativeChildMaxAfterPosition + relativeChildMaxBeforePosition)
            )

            val childrenMainAxisPositions = IntArray(measurablesCount)
            rowColumnMeasureScope.fillMainAxisPositions(
                mainAxisLayoutSize,
                arrangement,
                childrenMainAxisSizes,
                childrenMainAxisPositions
            )

            // Position the children.
            return rowColumnMeasureScope.createMeasureResult(
                placeables,
                arrangement,
                relativeChildMaxBeforePosition,
                childrenMainAxisPositions,
                mainAxisLayoutSize,
                crossAxisLayoutSize
            )
        }
    }

    abstract fun mainAxisSize(
        totalSize: Int,
        layoutDirection: LayoutDirection,
        result: androidx.compose.ui.layout.Placeable,
        crossAxisSize: Int,
    ): Int

    /** The alignment line position of [result], or null when there is none. */
    open fun alignmentLineOf(result: androidx.compose.ui.layout.Placeable): Int? = null
}
