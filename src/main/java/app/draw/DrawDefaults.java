/*
 * Holds one shared Density whose density and font scale are both 1, so dp and sp map one-to-one
 * onto pixels.
 */
package app.draw;

import androidx.compose.ui.unit.Density;

public abstract class DrawDefaults {
    public static final Density defaultScale;
    static {
        defaultScale = androidx.compose.ui.unit.DensityKt.Density(1.0f, 1.0f);
    }
}
