package app.scroll.physics;

import app.carousel.AbstractScrollConfig;
import kotlin.coroutines.Continuation;

import orientation.OrientationDirection;

public final class SlowScrollPhysics extends AbstractScrollConfig {
    @Override
    public final float getDistanceFactor(OrientationDirection orientationDirection, long value) {
        // Capped at 2000, so the factor goes from 1 up to 1.5, e.g. 1000 gives 1.25.
        return Math.min(value, 2000L) / 4000.0f + 1.0f;
    }

    // The base config's velocity adjustment, under the signature ScrollPhysics declares (javac does not see
    // the Kotlin base's bridge).
    @Override
    public final Object computeVelocityAdjust(OrientationDirection orientationDirection, Integer velocity, Continuation<Object> continuation) {
        return super.computeVelocityAdjust(orientationDirection, velocity.intValue(), continuation);
    }

    public SlowScrollPhysics(int flags) {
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
