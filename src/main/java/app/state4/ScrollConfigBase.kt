/*
 * Gives a ScrollPhysics whose every call is handed, with its arguments unchanged, to the physics a
 * subclass picks for that call's direction. No state is shared between calls except id, so the
 * choice can differ from one call to the next.
 */
package app.state4

import androidx.recyclerview.widget.RecyclerView
import app.recycler.focus.FocusAwareRecyclerView
import app.scroll.physics.ScrollPhysics
import orientation.OrientationDirection
import paging.bounds.AnimationController
import paging.bounds.Bounds
import paging.bounds.OffsetInterpolator

/**
 * id is only stored here; nothing in this class reads it.
 */
abstract class ScrollConfigBase(val id: Int) : ScrollPhysics {

    /**
     * Called anew for each delegated call, never cached. The parameter is nullable, though every
     * call in this class passes a direction.
     */
    abstract fun selectPhysics(direction: OrientationDirection?): ScrollPhysics

    /**
     * This and createSnapTargetForRecycler differ only in the recycler type. Both return the
     * chosen physics' controller, null included.
     */
    override fun createSnapTarget(
        direction: OrientationDirection,
        start: Int,
        end: Int,
        recyclerView: FocusAwareRecyclerView,
        interpolator: OffsetInterpolator
    ): AnimationController? =
        selectPhysics(direction).createSnapTarget(direction, start, end, recyclerView, interpolator)

    override fun createSnapTargetForRecycler(
        direction: OrientationDirection,
        start: Int,
        end: Int,
        recyclerView: RecyclerView,
        interpolator: OffsetInterpolator
    ): AnimationController? =
        selectPhysics(direction).createSnapTargetForRecycler(direction, start, end, recyclerView, interpolator)

    /**
     * Suspends for as long as the chosen physics' computeVelocityAdjust does.
     */
    override suspend fun computeVelocityAdjust(direction: OrientationDirection, velocity: Int?): Any? =
        selectPhysics(direction).computeVelocityAdjust(direction, velocity)

    override fun getDistanceFactor(direction: OrientationDirection, value: Long): Float =
        selectPhysics(direction).getDistanceFactor(direction, value)

    /**
     * A null from the chosen physics is returned as is.
     */
    override fun getItemsPerPage(recyclerView: FocusAwareRecyclerView, direction: OrientationDirection): Int? =
        selectPhysics(direction).getItemsPerPage(recyclerView, direction)

    override fun getOffsetForTarget(direction: OrientationDirection, bounds: Bounds): Long =
        selectPhysics(direction).getOffsetForTarget(direction, bounds)

    override fun getVisibleItemCount(direction: OrientationDirection): Int =
        selectPhysics(direction).getVisibleItemCount(direction)

    override fun isFlingAllowed(direction: OrientationDirection, velocity: Float, position: Int, offset: Float): Boolean =
        selectPhysics(direction).isFlingAllowed(direction, velocity, position, offset)

    override fun shouldSnapOnRelease(direction: OrientationDirection, primary: Boolean, secondary: Boolean): Boolean =
        selectPhysics(direction).shouldSnapOnRelease(direction, primary, secondary)
}
