/*
 * Contract for an animation sampled by elapsed nanoseconds: value and velocity at a time, total
 * duration, a finish check, an infinite flag, the target value and its converter.
 */
package app.animation.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;

public interface VectorizedAnimationSpec {
    Object getTargetValue();

    long getDurationNanos();

    TwoWayConverter getTwoWayConverter();

    AnimationVector getVelocityFromNanos(long j);

    Object getValueFromNanos(long j);

    boolean isFinishedAt(long j);

    boolean isInfinite();
}
