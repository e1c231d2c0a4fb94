package app.draw;

import app.unit.FixedDensity;

public abstract class DrawDefaults {
    public static final FixedDensity defaultScale;
    static {
        // Both factors are 1, so values pass through unscaled.
        defaultScale = new FixedDensity(1.0f, 1.0f);
    }
}
