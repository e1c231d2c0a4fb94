/*
 * Despite the Color names, both fields hold CubicBezierEasing curves built at class load.
 * primaryColor has control points (0.05, 0.7) and (0.1, 1.0), and secondaryColor has (0.2, 0.0)
 * and (0.0, 1.0).
 */
package app.ui.theme;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class ColorPalette {

    public static final CubicBezierEasing primaryColor;
    public static final CubicBezierEasing secondaryColor;

    static {
        new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
        new CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f);
        primaryColor = new CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f);
        new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
        new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
        new CubicBezierEasing(0.0f, 0.0f, 1.0f, 1.0f);
        secondaryColor = new CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f);
        new CubicBezierEasing(0.3f, 0.0f, 1.0f, 1.0f);
        new CubicBezierEasing(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
