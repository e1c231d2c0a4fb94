package app.scroll.physics;

import app.carousel.AbstractScrollConfig;

import orientation.OrientationDirection;

public final class SlowScrollPhysics extends AbstractScrollConfig {
    @Override
    public final float getDistanceFactor(OrientationDirection orientationDirection, long value) {
        // Capped at 2000, so the factor goes from 1 up to 1.5, e.g. 1000 gives 1.25.
        return Math.min(value, 2000L) / 4000.0f + 1.0f;
    }

    public SlowScrollPhysics(int flags) {
        super(flags);
    }
}
