/*
 * Maps an animation fraction to an output by interpolating between evenly spaced samples in a
 * table; step is the input width of one table segment.
 */
package animation;

import android.view.animation.Interpolator;

import app.hashing.ChannelSelectionUtils;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] points = this.values;
        // The segment index is capped at length minus 2 so that an input near 1 still has a right
        // neighbour. For example, with 5 values (step 0.25), input 0.6 gives index 2 and fraction
        // (0.6 - 0.5) / 0.25 = 0.4.
        int index = Math.min((int) (input * (points.length - 1)), points.length - 2);
        float stepSize = this.step;
        float fraction = (input - (index * stepSize)) / stepSize;
        float start = points[index];
        return ChannelSelectionUtils.lerpFloat(points[index + 1], start, fraction, start);
    }
}
