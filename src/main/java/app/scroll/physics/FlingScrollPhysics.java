package app.scroll.physics;

import app.carousel.AbstractScrollConfig;
import kotlin.coroutines.Continuation;

import orientation.OrientationDirection;

public final class FlingScrollPhysics extends AbstractScrollConfig {
    @Override
    public final float getDistanceFactor(OrientationDirection orientationDirection, long value) {
        // Input is capped at 1500, so the factor goes from 1 up to about 1.67, e.g. 750 gives
        // 1.33.
        return Math.min(value, 1500L) / 2250.0f + 1;
    }

    @Override
    public final Object computeVelocityAdjust(OrientationDirection orientationDirection, Integer velocity, Continuation continuation) {
        double distance = Math.abs(velocity.intValue());
        // Example: flags 10 and velocity -340 give 1000 / 17 * 340 = 20000.
        double adjusted = 1000.0f / (getFlags() * 1.7) * distance;
        // The cast truncates toward zero and always yields a non-negative value.
        return (int) adjusted;
    }

    public FlingScrollPhysics(int flags) {
        super(flags);
    }

    // Nothing in the tree reads the base config's velocity, threshold, decay and page values, and this
    // physics has none of its own, so each answers 0.
    @Override
    public final int getMaxVelocity() {
        return 0;
    }

    @Override
    public final int getMinVelocity() {
        return 0;
    }

    @Override
    public final int getSnapThreshold() {
        return 0;
    }

    @Override
    public final int getDecayRate() {
        return 0;
    }

    @Override
    public final int getPageSize() {
        return 0;
    }
}
