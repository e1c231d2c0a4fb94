/*
 * Function1 with three behaviours picked by kind, sharing one float and one target object. Kind 0
 * sets up a graphics layer: the float becomes the shadow elevation, the target becomes the shape,
 * and clipping is turned on. Kind 1 is a per-frame callback that turns a frame time into
 * transition play time divided by the float. Any other kind multiplies a packed size by the float
 * and writes it to a MutableState only when the result differs.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function1;
import app.ui.animation.Transition;
import app.ui.geometry.PackedSize;
import app.ui.graphics.LayerScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.LongState;
import app.ui.compose4.MutableState;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.math.MathKt;
import app.version.Unit;

public final class ComposeActionLambda implements Function1 {
    public final int kind;
    public final float scale;
    public final Object target;

    /**
     * General constructor: kind 0 expects a Shape target, and any kind other than 0 or 1 expects a
     * MutableState holding a PackedSize.
     */
    public ComposeActionLambda(float f, int kind, Object obj) {
        this.kind = kind;
        this.scale = f;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LayerScope layerScope = (LayerScope) obj;
                layerScope.setShadowElevation(this.scale);
                layerScope.setShape((Shape) this.target);
                layerScope.setClip(true);
                return Unit.INSTANCE;
            case 1:
                long longValue = ((Long) obj).longValue();
                Transition transition = (Transition) this.target;
                boolean seeking = transition.isSeeking();
                LongState startTime = transition.startTimeNanos;
                // While the transition is seeking, the frame is ignored and nothing is updated.
                if (!seeking) {
                    // Long.MIN_VALUE marks an unset start, so the first frame becomes time zero
                    // and the running state is set to true.
                    if (startTime.getLongValue() == Long.MIN_VALUE) {
                        startTime.setLongValue(longValue);
                        ((SnapshotMutableState) transition.state.runningState).setValue(Boolean.TRUE);
                    }
                    // Elapsed nanoseconds are divided by the float and rounded: 1,000,000 ns
                    // elapsed with 2.0 gives 500,000. A zero float skips the division and is
                    // passed to onFrame as true.
                    long playTime = longValue - startTime.getLongValue();
                    float speed = this.scale;
                    if (speed != 0.0f) {
                        playTime = MathKt.roundToLong(((double) playTime) / ((double) speed));
                    }
                    // Play time is stored only when no seek target is set; onFrame receives it in
                    // either case.
                    if (transition.seekTarget == null) {
                        transition.playTimeNanos.setLongValue(playTime);
                    }
                    transition.onFrame(speed == 0.0f, playTime);
                }
                return Unit.INSTANCE;
            default:
                // The high 32 bits hold the first float and the low 32 bits hold the second; with
                // a scale of 2, a size of 100x50 becomes 200x100.
                long packed = ((PackedSize) obj).packedValue;
                MutableState mutableState = (MutableState) this.target;
                float scaledX = Float.intBitsToFloat((int) (packed >> 32)) * this.scale;
                float scaledY = Float.intBitsToFloat((int) (packed & 4294967295L)) * this.scale;
                // The state is written only when either component differs, so an unchanged size
                // causes no state write.
                if (!(Float.intBitsToFloat((int) (((PackedSize) mutableState.getValue()).packedValue >> 32)) == scaledX && Float.intBitsToFloat((int) (((PackedSize) mutableState.getValue()).packedValue & 4294967295L)) == scaledY)) {
                    // The low half is masked so that a negative bit pattern in y does not fill the
                    // high half with sign bits.
                    long newPacked = (((long) Float.floatToRawIntBits(scaledY)) & 4294967295L) | (((long) Float.floatToRawIntBits(scaledX)) << 32);
                    mutableState.setValue(new PackedSize(newPacked));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind-1 constructor: the float is the divisor applied to elapsed time in the frame callback.
     */
    public ComposeActionLambda(Transition transition, float f) {
        this.kind = 1;
        this.target = transition;
        this.scale = f;
    }
}
