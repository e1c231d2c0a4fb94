/*
 * Interpolator that maps input linearly to scale*input - offset and remembers the last input it
 * received.
 */
package paging.bounds;

import android.view.animation.Interpolator;

public final class OffsetInterpolator implements Interpolator {
    public float lastInput;
    public float offset;
    public float scale;

    @Override
    public final float getInterpolation(float input) {
        // With scale 2 and offset 0.5, input 0.5 gives 0.5; with both fields left at 0, every
        // input maps to 0.
        float f2 = (this.scale * input) - this.offset;
        this.lastInput = input;
        return f2;
    }
}
