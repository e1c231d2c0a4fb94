package app.ui.compose5;

import graphics.ColorUtils;

/**
 * Shared colour constants, each an opaque ARGB literal converted once through ColorUtils.toColor
 * at class load; colorSecondary, colorSurface and colorError resolve to the same value.
 */
public abstract class ColorPalette {

    public static final long colorPrimary = ColorUtils.toColor(0xFF090A0CL);

    public static final long colorSecondary = ColorUtils.toColor(0xFFFEFEFEL);

    public static final long colorSurface = ColorUtils.toColor(0xFFFEFEFEL);

    public static final long colorBackground = ColorUtils.toColor(0xFF0F1117L);

    public static final long colorOutline = ColorUtils.toColor(0xFFCF2C4CL);

    public static final long colorError = ColorUtils.toColor(0xFFFEFEFEL);

    public static final long colorHighlight = ColorUtils.toColor(0xFF010101L);
}
