/*
 * Keeps its parent's choice of physics and supplies page counting, snap animations, fling rules
 * and visible counts. It returns 0 from computeVelocityAdjust. It builds its snap scrollers with a
 * false final flag, where VerticalScrollStrategy passes true.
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

class HorizontalScrollStrategy(
    hCalculator: ScrollPhysics,
    vCalculator: AbstractScrollConfig
) : DirectionalScrollStrategy(hCalculator, vCalculator) {

    override suspend fun computeVelocityAdjust(direction: OrientationDirection, velocity: Int?): Any? {
        return 0
    }

    /**
     * Finds the child view for the direction and takes its last child position through a
     * CallbackAdapter built with 1. calculateItemsPerPage turns that into the count. When no child
     * is found, null is passed through.
     */
    override fun getItemsPerPage(
        recyclerView: FocusAwareRecyclerView,
        direction: OrientationDirection
    ): Int? {
        val childView = CategoryBinder.findViewAtPosition(recyclerView, direction)
        val lastPos = childView?.let {
            ViewUtils.findLastChildPosition(it, CallbackAdapter(recyclerView, 1))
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
        // the second for vertical ones, with the other set to 0. For example, horizontal with
        // start 120 gives 120 and 0.
        return OneByOneAnimationScroller(
            recyclerView,
            if (direction.isHorizontal()) startOffset else 0,
            if (direction.isVertical()) startOffset else 0,
            targetOffset,
            false
        )
    }

    override fun createSnapTarget(
        direction: OrientationDirection,
        startOffset: Int,
        targetOffset: Int,
        recyclerView: FocusAwareRecyclerView,
        interpolator: OffsetInterpolator
    ): AnimationController {
        // Built the same way as the plain RecyclerView overload above.
        return OneByOneAnimationScroller(
            recyclerView,
            if (direction.isHorizontal()) startOffset else 0,
            if (direction.isVertical()) startOffset else 0,
            targetOffset,
            false
        )
    }

    override fun shouldSnapOnRelease(
        direction: OrientationDirection,
        isFlingEnabled: Boolean,
        isLongPressEnabled: Boolean
    ): Boolean {
        // Snapping on release happens only when neither fling nor long press is enabled.
        return !isFlingEnabled && !isLongPressEnabled
    }

    override fun getVisibleItemCount(direction: OrientationDirection): Int {
        return if (direction.isHorizontal()) 200 else 300
    }

    /**
     * For a CompactTextStyle direction, a horizontal fling needs velocity below 400 and a vertical
     * one velocity below 0. Otherwise horizontal compares against threshold minus 200; threshold
     * 1000, for example, allows velocity above 800. Vertical compares against currentOffset.
     */
    override fun isFlingAllowed(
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
}
