/*
 * Declares the scroll physics contract: snap animations for a focus-aware or plain RecyclerView,
 * velocity and distance scaling, paging and visible counts, and decisions on flinging and
 * snapping. Every method receives the scroll direction.
 */
package app.scroll.physics;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import app.recycler.focus.FocusAwareRecyclerView;

import orientation.OrientationDirection;

import paging.bounds.AnimationController;
import paging.bounds.Bounds;
import paging.bounds.OffsetInterpolator;

public interface ScrollPhysics {
    AnimationController createSnapTarget(OrientationDirection orientationDirection, int start, int end, FocusAwareRecyclerView focusAwareRecyclerView, OffsetInterpolator interpolator);

    AnimationController createSnapTargetForRecycler(OrientationDirection orientationDirection, int start, int end, RecyclerView recyclerView, OffsetInterpolator interpolator);

    /**
     * Has the Kotlin suspend-function shape: the Continuation is the trailing parameter and the
     * result comes back as Object, so callers must unbox or cast what they get.
     */
    Object computeVelocityAdjust(OrientationDirection orientationDirection, Integer velocity, Continuation<Object> continuation);

    float getDistanceFactor(OrientationDirection orientationDirection, long value);

    Integer getItemsPerPage(FocusAwareRecyclerView focusAwareRecyclerView, OrientationDirection orientationDirection);

    long getOffsetForTarget(OrientationDirection orientationDirection, Bounds bounds);

    int getVisibleItemCount(OrientationDirection orientationDirection);

    boolean isFlingAllowed(OrientationDirection orientationDirection, float velocity, int position, float offset);

    boolean shouldSnapOnRelease(OrientationDirection orientationDirection, boolean primary, boolean secondary);
}
