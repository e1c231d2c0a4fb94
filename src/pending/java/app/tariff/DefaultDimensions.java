/*
 * Holds shared constants for tariff cards: corner shapes, sizes and colors, computed once in the
 * static initializer.
 */
package app.tariff;

import androidx.compose.ui.graphics.ColorKt;
import graphics.ColorValue;

import shape.CornerShape;
import shape.ShapeFactory;

import theme.ColorTokens;

public abstract class DefaultDimensions {
    public static final float iconSize;
    public static final CornerShape titleStyle;
    public static final long tint;
    public static final float spacingSmall;
    public static final float spacingMedium;
    public static final long timeout;
    public static final long color = ColorKt.Color(4278979596L);
    public static final CornerShape paddingSmall;
    public static final CornerShape paddingLarge;

    static {
        float f = 20;
        titleStyle = ShapeFactory.roundedCorner(22);
        iconSize = 12;
        spacingSmall = 2;
        spacingMedium = 4;
        timeout = ColorTokens.timeoutColor;
        // tint is tintColor at 75% alpha.
        tint = ColorValue.withAlpha(0.75f, ColorTokens.tintColor);
        paddingSmall = ShapeFactory.roundedCorner(f);
        // The radius is 20 plus spacingMedium, which is 24, so paddingLarge's corners are 4 larger
        // than paddingSmall's 20.
        paddingLarge = ShapeFactory.roundedCorner(f + spacingMedium);
    }
}
