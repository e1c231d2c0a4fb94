/*
 * Run state for one animation toward targetValue. It keeps the converter, a private copy of the
 * starting velocity, the start and last-frame times, a timeout, and the value and running flag as
 * snapshot states. finish marks the run stopped and then calls onFinished.
 */
package app.animation.core;

import app.ui.compose4.MutableState;
import androidx.compose.runtime.snapshots.SnapshotMutableState;

import kotlin.jvm.functions.Function0;

public final class AnimatableRunner {
    public final TwoWayConverter converter;
    public final Object targetValue;
    public AnimationVector velocity;
    public final Function0 onFinished;
    public long startTimeNanos;
    public final long timeoutNanos;
    public long lastFrameTimeNanos;
    public final MutableState valueState;
    public final MutableState isRunningState;

    public AnimatableRunner(Object initialValue, TwoWayConverter typeConverter, AnimationVector initialVelocityVector, long startTimeNanos, Object targetValue, long timeoutNanos, Function0 onFinished) {
        this.converter = typeConverter;
        this.targetValue = targetValue;
        this.timeoutNanos = timeoutNanos;
        this.onFinished = onFinished;
        this.valueState = androidx.compose.runtime.f_2.i(initialValue);
        this.velocity = AnimationSpecs.copyVector(initialVelocityVector);
        this.startTimeNanos = startTimeNanos;
        // Starts at Long.MIN_VALUE, the same value AnimationState uses for its frame and finish
        // times when none are given.
        this.lastFrameTimeNanos = Long.MIN_VALUE;
        this.isRunningState = androidx.compose.runtime.f_2.i(Boolean.TRUE);
    }

    public final void finish() {
        ((SnapshotMutableState) this.isRunningState).setValue(Boolean.FALSE);
        this.onFinished.invoke();
    }
}
