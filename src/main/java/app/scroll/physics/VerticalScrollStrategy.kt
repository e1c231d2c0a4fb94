/*
 * Supplies the same page counting, snap and fling rules as HorizontalScrollStrategy, but on
 * AbstractScrollConfig. Its snap scrollers get a true final flag. Velocity adjust is 600, the
 * non-horizontal visible count is 600, and the distance factor stays 1. Most overrides are final,
 * so a subclass can change only createSnapTargetForRecycler and the five getters that return 0.
 */
package app.scroll.physics

import androidx.recyclerview.widget.RecyclerView
import app.carousel.AbstractScrollConfig
import app.recycler.focus.CallbackAdapter
import app.recycler.focus.FocusAwareRecyclerView
import app.tvplatform.ScrollViewUtils as ViewUtils
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.OneByOneAnimationScroller
import drm.error.CategoryBinder
import orientation.CompactTextStyle
import orientation.OrientationDirection
import paging.bounds.AnimationController
import paging.bounds.OffsetInterpolator

/**
 * mode is passed unchanged to the base config.
 */
open class VerticalScrollStrategy(mode: Int) : AbstractScrollConfig(mode) {

    final override suspend fun computeVelocityAdjust(direction: OrientationDirection, velocity: Int): Any? {
        return 600
    }

    /**
     * The lookup matches the horizontal strategy, except that the CallbackAdapter is built with 2.
     */
    final override fun getItemsPerPage(
        recyclerView: FocusAwareRecyclerView,
        direction: OrientationDirection
    ): Int? {
        val childView = CategoryBinder.findViewAtPosition(recyclerView, direction)
        val lastPos = childView?.let {
            ViewUtils.findLastChildPosition(it, CallbackAdapter(recyclerView, 2))
        }
        return ViewUtils.calculateItemsPerPage(direction, lastPos)
    }

    override fun createSnapTargetForRecycler(
        direction: OrientationDirection,
        startOffset: Int,
        targetOffset: Int,
        recyclerView: RecyclerView,
        interpolator: OffsetInterpolator
    ): AnimationController {
        // The start offset goes into the first offset argument for horizontal directions and into
        // the second for vertical ones. The trailing flag is true here and false in the horizontal
        // strategy.
        return OneByOneAnimationScroller(
            recyclerView,
            if (direction.isHorizontal()) startOffset else 0,
            if (direction.isVertical()) startOffset else 0,
            targetOffset,
            true
        )
    }

    final override fun createSnapTarget(
        direction: OrientationDirection,
        startOffset: Int,
        targetOffset: Int,
        recyclerView: FocusAwareRecyclerView,
        interpolator: OffsetInterpolator
    ): AnimationController {
        // Built the same way as the RecyclerView overload above.
        return OneByOneAnimationScroller(
            recyclerView,
            if (direction.isHorizontal()) startOffset else 0,
            if (direction.isVertical()) startOffset else 0,
            targetOffset,
            true
        )
    }

    final override fun shouldSnapOnRelease(
        direction: OrientationDirection,
        isFlingEnabled: Boolean,
        isLongPressEnabled: Boolean
    ): Boolean {
        return !isFlingEnabled && !isLongPressEnabled
    }

    final override fun getVisibleItemCount(direction: OrientationDirection): Int {
        return if (direction.isHorizontal()) 200 else 600
    }

    /**
     * Example: a vertical direction that is not CompactTextStyle, with currentOffset 50, allows a
     * fling only above velocity 50. A horizontal one with threshold 500 needs velocity above 300.
     */
    final override fun isFlingAllowed(
        direction: OrientationDirection,
        velocity: Float,
        threshold: Int,
        currentOffset: Float
    ): Boolean {
        val flingTolerance = 200.0f
        val isRtl = direction.direction is CompactTextStyle

        return if (isRtl) {
            val offset = if (direction.isHorizontal()) 400.0f else 0.0f
            velocity < offset
        } else {
            val adjustedThreshold = if (direction.isHorizontal()) {
                threshold - flingTolerance
            } else {
                currentOffset
            }
            velocity > adjustedThreshold
        }
    }

    /**
     * Distance is never scaled, whatever the direction or elapsed time.
     */
    final override fun getDistanceFactor(direction: OrientationDirection, elapsedTime: Long): Float {
        return 1.0f
    }

    // Nothing in the tree reads the base config's velocity, threshold, decay and page values, and this
    // strategy has none of its own, so each answers 0.
    override fun getMaxVelocity(): Int = 0

    override fun getMinVelocity(): Int = 0

    override fun getSnapThreshold(): Int = 0

    override fun getDecayRate(): Int = 0

    override fun getPageSize(): Int = 0
}
