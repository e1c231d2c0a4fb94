/*
 * Shared colour constants, each built once with ColorKt.Color from a 32-bit ARGB literal and
 * stored as a long. colorSecondary, colorSurface and colorError hold equal values but are separate
 * fields, so changing one leaves the others as they are.
 */
package app.ui.compose5;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {

    public static final long colorPrimary = ColorKt.Color(0xFF090A0CL);

    public static final long colorSecondary = ColorKt.Color(0xFFFEFEFEL);

    public static final long colorSurface = ColorKt.Color(0xFFFEFEFEL);

    public static final long colorBackground = ColorKt.Color(0xFF0F1117L);

    public static final long colorOutline = ColorKt.Color(0xFFCF2C4CL);

    public static final long colorError = ColorKt.Color(0xFFFEFEFEL);

    public static final long colorHighlight = ColorKt.Color(0xFF010101L);
}
