/*
 * Mutable animation state: the value lives in a snapshot state, next to a velocity vector,
 * last-frame and finish times, and a running flag. toString turns the velocity back into the value
 * type through the converter's convertFromVector.
 */
package app.animation.core;

import app.ui.compose4.MutableState;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import app.ui.compose4.ValueSource;

public final class AnimationState implements ValueSource {
    public final TwoWayConverter typeConverter;
    public final MutableState valueState;
    public long finishedTimeNanos;
    public boolean isRunning;
    public long lastFrameTimeNanos;
    public AnimationVector velocity;

    /**
     * Bit 4 of i drops aV, so the velocity becomes a zero vector shaped like the value; the times
     * start at Long.MIN_VALUE and running is false.
     */
    public AnimationState(TwoWayConverter typeConverter, Object initialValue, AnimationVector aV, int i) {
        this(typeConverter, initialValue, (i & 4) != 0 ? null : aV, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    @Override
    public final Object getValue() {
        return ((SnapshotMutableState) this.valueState).getValue();
    }

    @Override
    public final String toString() {
        return "AnimationState(value=" + ((SnapshotMutableState) this.valueState).getValue() + ", velocity=" + this.typeConverter.convertFromVector.invoke(this.velocity) + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }

    public AnimationState(TwoWayConverter typeConverter, Object initialValue, AnimationVector aV, long j, long j2, boolean z) {
        this.typeConverter = typeConverter;
        this.valueState = androidx.compose.runtime.f_2.i(initialValue);
        // A given velocity is copied, so later changes to the caller's vector do not reach this
        // state.
        if (aV != null) {
            aV = AnimationSpecs.copyVector(aV);
        } else {
            // With no velocity given, the initial value is converted and then reset, which yields
            // a zero vector of the value's dimension.
            AnimationVector animationVector = (AnimationVector) typeConverter.convertToVector.invoke(initialValue);
            animationVector.reset();
            aV = animationVector;
        }
        this.velocity = aV;
        this.lastFrameTimeNanos = j;
        this.finishedTimeNanos = j2;
        this.isRunning = z;
    }
}
